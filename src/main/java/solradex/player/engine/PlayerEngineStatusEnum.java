/*
 * Lists the states an engine can report, from initialisation through data parsing;
 * UrlParserPlayerEngine sends PLAYER_ENGINE_DATA_PARSE_SUCCESS after a URL list resolves.
 */
package solradex.player.engine;

public enum PlayerEngineStatusEnum {
    /**
     * 初始化播放器引擎成功
     */
    PLAYER_ENGINE_INIT_SUCCESS,

    /**
     * 初始化播放器引擎失败
     */
    PLAYER_ENGINE_INIT_ERROR,

    /**
     * 播放器引擎解析中
     */
    PLAYER_ENGINE_DATA_PARSING,

    /**
     * 播放器引擎解析成功
     */
    PLAYER_ENGINE_DATA_PARSE_SUCCESS,

    /**
     * 播放器引擎解析失败
     */
    PLAYER_ENGINE_DATA_PARSE_ERROR,

    /**
     * 展示内容加载出错
     */
    PLAYER_ENGINE_DATA_ERROR;
}
