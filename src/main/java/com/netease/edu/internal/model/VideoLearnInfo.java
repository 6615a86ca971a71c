/*
 * Keeps the video state of the learning page: the parsed VideoInfoDto, the selected definition,
 * the matching VideoItem and a lazily decrypted ConfidentialDataDto. The constructor picks the
 * item whose quality equals the default quality, useDefinition switches to another item and clears
 * the cached secret, and getVideoSecret decrypts the current item's key data on first request and
 * reuses it until the definition changes.
 */
package com.netease.edu.internal.model;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.netease.edu.EduDefinitionType;
import com.netease.edu.internal.crypto.VideoSecretDecryptor;

import java.util.Iterator;
import java.util.List;

/**
 * 学习页面中需要用到的视频相关信息
 */
public class VideoLearnInfo {
    private static final String TAG = VideoLearnInfo.class.getSimpleName();

    private VideoInfoDto mVideoInfoModelModel;

    private ConfidentialDataDto mConfidentialData;

    // The currently selected definition
    private EduDefinitionType mCurDefinitionType;

    private VideoInfoDto.VideoItem mCurVideoItem;

    /**
     * Exceptions from JSON.parseObject are not caught here and reach the caller.
     */
    public static VideoLearnInfo create(String videoInfo) {
        VideoInfoDto videoInfoModelModel = JSON.parseObject(videoInfo, VideoInfoDto.class);
        return new VideoLearnInfo(videoInfoModelModel);
    }

    public VideoLearnInfo(VideoInfoDto videoInfoModelModel) {
        mVideoInfoModelModel = videoInfoModelModel;

        if (mVideoInfoModelModel != null) {
            int defaultQuality = mVideoInfoModelModel.getDefaultQuality();
            mCurDefinitionType = EduDefinitionType.typeOfValue(defaultQuality);

            List<VideoInfoDto.VideoItem> items = mVideoInfoModelModel.getVideos();
            if (items != null) {
                for (VideoInfoDto.VideoItem item : items) {
                    // If no item has the default quality, mCurVideoItem stays null, so getVideoUrl
                    // returns null and isEncrypted returns false until useDefinition finds a
                    // match; when several items share a quality the first one wins.
                    if (item.getQuality() == defaultQuality) {
                        mCurVideoItem = item;
                        break;
                    }
                }
            }
        }
    }

    public VideoInfoDto getVideoInfoModel() {
        return mVideoInfoModelModel;
    }

    public boolean isMultiDefinition() {
        return false;
    }

    public boolean useDefinition(EduDefinitionType definitionType) {
        if (definitionType == null) {
            Log.w(TAG, "Invalid definition type: " + definitionType);
            return false;
        } else if (mCurDefinitionType == definitionType) {
            return true;
        }

        int quality = definitionType.getValue();

        VideoInfoDto.VideoItem videoItem = null;

        // A missing model or video list is treated like no match and leads to a false result.
        List<VideoInfoDto.VideoItem> items = null != mVideoInfoModelModel ? mVideoInfoModelModel.getVideos() : null;
        if (items != null) {
            for (VideoInfoDto.VideoItem item : items) {
                if (item.getQuality() == quality) {
                    videoItem = item;
                    break;
                }
            }
        }

        if (videoItem != null) {
            mCurVideoItem = videoItem;
            mCurDefinitionType = definitionType;
            // The cached secret belongs to the previous item, so clearing it makes getVideoSecret
            // decrypt the new item's data on its next call.
            mConfidentialData = null;

            return true;
        }

        // On failure the current item and definition stay unchanged.
        return false;
    }

    public EduDefinitionType getCurDefinitionType() {
        return mCurDefinitionType;
    }

    public long getVideoId() {
        // Returns 0 when there is no model.
        return null != mVideoInfoModelModel ? mVideoInfoModelModel.getVideoId() : 0;
    }

    public String getVideoUrl() {
        return mCurVideoItem != null ? mCurVideoItem.getVideoUrl() : null;
    }

    public boolean isEncrypted() {
        return mCurVideoItem != null ? mCurVideoItem.getEncrypt() : false;
    }

    public ConfidentialDataDto getVideoSecret() {
        ConfidentialDataDto confidentialData = null;

        // An unencrypted or missing current item returns null without calling the decryptor.
        if (this.isEncrypted()) {
            if (mConfidentialData != null) {
                confidentialData = mConfidentialData;
            } else {
                String decryptData = VideoSecretDecryptor.decrypt(mCurVideoItem != null ? mCurVideoItem.getVideoDecryptData() : null,
                        mCurVideoItem.getClientEncryptKeyVersion());
                // A null result from fromString is stored as null, so the next call decrypts and
                // parses again.
                mConfidentialData = ConfidentialDataDto.fromString(decryptData);
                confidentialData = mConfidentialData;
            }
        }

        return confidentialData;
    }

}
