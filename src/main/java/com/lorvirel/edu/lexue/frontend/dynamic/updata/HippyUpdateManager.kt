package com.lorvirel.edu.lexue.frontend.dynamic.updata

/**
 * Path forms differ by source. Asset lookups take a path under assets, such as demoes/howdy.zip.
 * Storage lookups take only the bundle name. startUpdateCheck defaults isAutoUpdate to true.
 */
interface HippyUpdateManager {
    /**
     * 从assets下的bundle Zip包获取版本号
     * @param path bundle Zip包路径，在assets下,例如demoes/howdy.zip
     */
    fun getAssetVendorVersion(path: String): Int

    /**
     * 从内部存储空间获取版本号
     * @param path bundle 名称 例如howdy.zip
     */
    fun getFileVendorVersion(path: String): Int

    /**
     * 获取本地框架代码的版本号。
     * @param path  bundle 名称 例如howdy.zip
     */
    fun getLocalVendorVersion(path: String): Int

    /**
     * 指定的包是否来自静态资源文件下面的zip文件
     * @param path 子包名称 例如demoes/howdy.zip
     * @return true 有，反之 false
     */
    fun isFromAssets(path: String): Boolean

    /**
     * 开始升级检测
     * @param isAutoUpdate 是否自动更新
     * @see HippyUpdateListener
     */
    fun startUpdateCheck(path: String,isAutoUpdate: Boolean = true,hippyUpdateListener: HippyUpdateListener)
}
