package com.lorvirel.edu.lexue.frontend.models;

public class PackageInfoModel {
    /** The package's poster, the parent-control screens' background. */
    public String poster;
}
