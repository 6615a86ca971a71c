/*
 * Video definition levels, each carrying an integer value: -1 invalid, 1 standard, 2 high, 3
 * super.
 */
package com.netease.edu;

/**
 *
 * describe: 视频清晰度类型
 *
 */
public enum EduDefinitionType {

    /**
     * 无效清晰度
     */
    NELP_MEDIA_INVALID(-1),

    /**
     * 标清
     */
    NELP_MEDIA_SD(1),

    /**
     * 高清
     */
    NELP_MEDIA_HD(2),

    /**
     * 超清
     */
    NELP_MEDIA_SHD(3);

    private int value;
    private EduDefinitionType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /**
     * Linear scan over values(). -1 maps to NELP_MEDIA_INVALID, but an unmatched value such as 0
     * or 7 falls back to NELP_MEDIA_SD.
     */
    public static EduDefinitionType typeOfValue(int value) {
        EduDefinitionType codeType = EduDefinitionType.NELP_MEDIA_SD;
        for (EduDefinitionType type : EduDefinitionType.values()) {
            if (type.getValue() == value) {
                codeType = type;
                break;
            }
        }
        return codeType;
    }
}
