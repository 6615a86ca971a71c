/*
 * Enumerates the slot kinds an ad position can carry; ADPositionModel.Builder.build requires one
 * of them to be set.
 */
package solradex.player.model;

public enum ADPositionType {
    AD_POSITION_TYPE_LAUNCH, //启动插卡广告
    AD_POSITION_TYPE_CHA_PING, //插屏广告
    AD_POSITION_TYPE_EXIT, //退出播放器广告
    AD_POSITION_TYPE_BANNER, //底部通栏Banner广告
    AD_POSITION_TYPE_FLIP, //翻牌广告
    AD_POSITION_TYPE_FLOW,
    AD_POSITION_TYPE_START,
    AD_POSITION_TYPE_MIDDLE,
    AD_POSITION_TYPE_END, //视频结束贴片广告
    AD_POSITION_TYPE_PAUSED, //视频暂停贴片广告
    AD_POSITION_TYPE_PLEASANT, //愉快结束
}
