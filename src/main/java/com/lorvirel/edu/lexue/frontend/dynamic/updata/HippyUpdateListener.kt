package com.lorvirel.edu.lexue.frontend.dynamic.updata

/**
 * Callbacks for one update check. onUpdateSuccess passes the path of the code to load.
 */
interface HippyUpdateListener{
    /**
     * 检测新版本结束
     * @param currentVer 当前版本号
     * @param remoteVer 服务器版本号，相同表示本地已经是最新版本
     */
    fun onCheckComplete(currentVer: Int,remoteVer:Int)

    /**
     * 版本检测错误
     * @param errMsg 错误信息
     */
    fun onCheckError(errMsg:String)

    /**
     * 更新框架代码成功
     * @param path 需要加载的代码路径
     */
    fun onUpdateSuccess(path:String)

}
