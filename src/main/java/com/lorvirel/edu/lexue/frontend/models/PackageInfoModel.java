package com.lorvirel.edu.lexue.frontend.models;

public class PackageInfoModel {

}
