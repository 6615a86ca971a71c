package com.lorvirel.edu.lexue.frontend.architecture.repository;

/**
 * 数据仓库
 */
public abstract class Repository {

}
