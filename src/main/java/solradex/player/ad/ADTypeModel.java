package solradex.player.ad;

/**
 * ADPlayerDataAdapter maps each type to a VideoTypeModel; PAUSED shares IMAGE.
 */
public enum  ADTypeModel {
    AD_TYPE_VIDEO,  //视频类型
    AD_TYPE_IMAGE,  //单张图片
    AD_TYPE_HTML,   //广告类型为web页面
    AD_TYPE_PAUSED, //暂停广告图片
    AD_TYPE_MIXED,  //多张图片
    AD_TYPE_PARSER, //需要解析得到播放地址的广告
}
