/*
 * Carries a video's metadata, subtitle list and per-quality video files as a plain bean with
 * setters and getters, so a JSON parser can fill it. toVideoLessonInfo copies the id, duration,
 * cover image URL and default quality into a VideoLessonInfo, converting integer quality codes to
 * EduDefinitionType, and maps the captions and video items into that object's lists. Each
 * VideoItem carries the URL, encryption flag and encrypted key data that VideoLearnInfo uses to
 * pick a definition and recover its decryption key.
 */
package com.netease.edu.internal.model;

import com.netease.edu.EduDefinitionType;
import com.netease.edu.VideoLessonInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Data transfer object describing a video, its captions and the
 * definitions in which it is available.
 */
public class VideoInfoDto {
    private long videoId;
    private String name;
    private long duration;
    /**
     * Integer quality code, compared directly with VideoItem.quality to find the default item and
     * converted to a definition type through EduDefinitionType.typeOfValue.
     */
    private int defaultQuality;
    private String videoImgUrl;
    /**
     * Neither this field nor name is copied by toVideoLessonInfo, so they stay available only on
     * this object.
     */
    private String extraInfo;
    private List<SrtCaption> srtCaptions;
    private List<VideoItem> videos;

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDefaultQuality(int quality) {
        this.defaultQuality = quality;
    }

    public int getDefaultQuality() {
        return defaultQuality;
    }

    public void setVideoImgUrl(String videoImgUrl) {
        this.videoImgUrl = videoImgUrl;
    }

    public String getVideoImgUrl() {
        return videoImgUrl;
    }

    public void setSrtCaptions(List<SrtCaption> srtCaptions) {
        this.srtCaptions = srtCaptions;
    }

    public List<SrtCaption> getSrtCaptions() {
        return this.srtCaptions;
    }

    public void setVideos(List<VideoItem> videos) {
        this.videos = videos;
    }

    public List<VideoItem> getVideos() {
        return videos;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getExtraInfo() {
        return this.extraInfo;
    }

    /**
     * Builds a new VideoLessonInfo with fresh lists on each call, so later changes to this object
     * are not reflected in an already returned value.
     */
    public VideoLessonInfo toVideoLessonInfo() {

        VideoLessonInfo lessonInfo = new VideoLessonInfo();
        lessonInfo.setVideoId(videoId);
        lessonInfo.setDefaultDefinition(EduDefinitionType.typeOfValue(defaultQuality));
        lessonInfo.setDuration(duration);
        lessonInfo.setVideoImgUrl(videoImgUrl);

        // A null or empty caption list leaves the lesson's captions unset rather than setting an
        // empty list; each caption keeps only its URL and language code, and its name is dropped.
        if (srtCaptions != null && !srtCaptions.isEmpty()) {
            List<VideoLessonInfo.Caption> captions = new ArrayList<VideoLessonInfo.Caption>();
            for (VideoInfoDto.SrtCaption caption : srtCaptions) {
                VideoLessonInfo.Caption c = new VideoLessonInfo.Caption();
                c.setUrl(caption.getUrl());
                c.setLanguageCode(caption.getLanguageCode());
                captions.add(c);
            }
            lessonInfo.setSrtCaptions(captions);
        }

        // Produces one definition per video item in list order, so items sharing a quality give
        // duplicate entries, for example qualities 1, 2, 2 give three definitions; size, URL,
        // format and encryption data are not copied.
        if (videos != null && !videos.isEmpty()) {
            List<EduDefinitionType> definitionTypes = new ArrayList<EduDefinitionType>();
            for (VideoInfoDto.VideoItem item : videos) {
                EduDefinitionType definitionType = EduDefinitionType.typeOfValue(item.getQuality());
                definitionTypes.add(definitionType);
            }
            lessonInfo.setDefinitions(definitionTypes);
        }

        return lessonInfo;
    }

    /**
     * One subtitle track with a display name, a file URL and a language code.
     */
    public static class SrtCaption {
        private String name;
        private String url;
        private String languageCode;

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setLanguageCode(String languageCode) {
            this.languageCode = languageCode;
        }

        public String getLanguageCode() {
            return languageCode;
        }
    }

    /**
     * One encoded file of the video at a single quality, including whether it is encrypted and the
     * data needed to recover its key.
     */
    public static class VideoItem {
        private int quality;
        private long size;
        private String videoUrl;
        private String format;
        /**
         * Read by VideoLearnInfo.isEncrypted to decide whether a decryption key has to be produced
         * for this item.
         */
        private boolean isEncrypt;
        /**
         * Passed together with videoDecryptData to VideoSecretDecryptor.decrypt when
         * VideoLearnInfo builds the secret for this item.
         */
        private String clientEncryptKeyVersion;
        /**
         * Encrypted text whose decrypted form is parsed by ConfidentialDataDto.fromString into the
         * key and opacity.
         */
        private String videoDecryptData;

        public void setQuality(int quality) {
            this.quality = quality;
        }

        public int getQuality() {
            return quality;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public long getSize() {
            return size;
        }

        public void setVideoUrl(String faceVideoUrl) {
            this.videoUrl = faceVideoUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public String getFormat() {
            return format;
        }

        public void setEncrypt(boolean isEncrypt) {
            this.isEncrypt = isEncrypt;
        }

        public boolean getEncrypt() {
            return isEncrypt;
        }

        public void setClientEncryptKeyVersion(String clientEncryptKeyVersion) {
            this.clientEncryptKeyVersion = clientEncryptKeyVersion;
        }

        public String getClientEncryptKeyVersion() {
            return clientEncryptKeyVersion;
        }

        public void setVideoDecryptData(String videoDecryptData) {
            this.videoDecryptData = videoDecryptData;
        }

        public String getVideoDecryptData() {
            return videoDecryptData;
        }
    }
}
