package com.lorvirel.edu.lexue.frontend.provider;

import androidx.core.content.FileProvider;

/**
 * 自定义FileProvider
 */

public class MyFileProvider extends FileProvider {
}
