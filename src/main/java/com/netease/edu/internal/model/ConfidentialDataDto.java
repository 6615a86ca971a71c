/*
 * Holds the decrypted confidential data for a video, a Base64 decryption key string and an opacity
 * value, filled from JSON text by fastjson. fromString turns decrypted text into an instance, and
 * getDecryptionKey turns the stored Base64 key into raw bytes for the player side.
 */
package com.netease.edu.internal.model;

import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;

/**
 * 视频密钥DTO
 */
public class ConfidentialDataDto {
    public static int DEFAULT_OPACITY = 10;
    private String videoDecryptionKey;
    private int opacity;

    private static final String TAG = ConfidentialDataDto.class.getSimpleName();

    /**
     * @param decryptData JSON text of the decrypted data
     * @return the parsed instance, or null if the text is empty or cannot be parsed
     */
    public static ConfidentialDataDto fromString(String decryptData) {
        ConfidentialDataDto instance = null;

        if (!TextUtils.isEmpty(decryptData)) {
            try {
                instance = JSON.parseObject(decryptData, ConfidentialDataDto.class);
            } catch (Exception e) {
            }
        }

        return instance;
    }

    /**
     * A no-argument constructor lets JSON.parseObject create the instance before filling its
     * fields through the setters.
     */
    public ConfidentialDataDto() {
    }

    public void setOpacity(int opacity){
        this.opacity = opacity;
    }
    public int getOpacity(){
        return opacity;
    }
    public void setVideoDecryptionKey(String videoDecryptionKey) {
        this.videoDecryptionKey = videoDecryptionKey;
    }

    private String getVideoDecryptionKey() {
        return videoDecryptionKey;
    }

    public byte[] getDecryptionKey() {
        byte[] keyData = null;

        // An unset key returns null instead of decoding, while text that is not valid Base64 makes
        // Base64.decode throw IllegalArgumentException.
        if (null != videoDecryptionKey) {
            keyData = Base64.decode(videoDecryptionKey, Base64.DEFAULT);
        }

        return keyData;
    }

}
