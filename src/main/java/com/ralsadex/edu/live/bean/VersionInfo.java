package com.ralsadex.edu.live.bean;

/**
 * Data of the upgrade answer; no caller reads a field of it.
 */
public class VersionInfo {
}
