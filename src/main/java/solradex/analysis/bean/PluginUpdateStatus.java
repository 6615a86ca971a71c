package solradex.analysis.bean;

/**
 * 插件更新状态
 */
public enum PluginUpdateStatus {
    /** 根据返回信息调用SDK升级 **/
    UPDATE_SUCCESS,
    /** 更新失败 **/
    UPDATE_ERROR,
    /** 不需要升级 **/
    UPDATE_NO_NEED

}
