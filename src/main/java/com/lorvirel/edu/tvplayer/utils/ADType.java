/*
 * String keys that name ad placement slots such as splash, banner, pause and pre-roll, plus
 * entries for skin change and a channel.
 */
package com.lorvirel.edu.tvplayer.utils;

public class ADType {
    public static final String LEXUE_OPEN = "LEXUE-KAIPING";//开屏广告
    public static final String LEXUE_BANNER = "LEXUE-BANNER";//banner广告位
    public static final String LEXUE_ZANTING = "LEXUE-ZANTING";//暂停广告
    public static final String LEXUE_QIANTIPIAN = "LEXUE-QIANTIPIAN";//片头广告
    public static final String LEXUE_SKINCHANGE = "LEXUE-SKINCHANGE";//皮肤更换
    public static final String LEXUE_CHANNEL = "LEXUE-CHANNEL";//通道
}
