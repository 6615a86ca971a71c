/*
 * Plain holder of lesson metadata: id, duration, default and available definitions, cover image
 * URL and SRT captions. It is the response type that CourseCenter hands to
 * VideoLessonCallback.onResponse, and the handler shown there does not read it. Each setter stores
 * the value given.
 */
package com.netease.edu;

import java.util.List;

public class VideoLessonInfo {

	// Setter
	public void setVideoId(long videoId) {
		mVideoId = videoId;
	}

	public void setDuration(long dur) {
		mDuration = dur;
	}

	public void setDefaultDefinition(EduDefinitionType type) {
		mDefaultDefinition = type;
	}

	public void setVideoImgUrl(String imgUrl) {
		mVideoImgUrl = imgUrl;
	}

	/**
	 * The list reference is kept as passed, so later changes to that list show through the getter.
	 */
	public void setSrtCaptions(List<Caption> srtCaptions) {
		mSrtCaptions = srtCaptions;
	}

	public void setDefinitions(List<EduDefinitionType> definitions) {
		mDefinitions = definitions;
	}

	// Getter
	public long getVideoId() {
		return mVideoId;
	}

	public long getDuration() {
		return mDuration;
	}

	public EduDefinitionType getDefaultDefinition() {
		return mDefaultDefinition;
	}

	public String getVideoImgUrl() {
		return mVideoImgUrl;
	}

	public List<Caption> getSrtCaptions() {
		return mSrtCaptions;
	}

	public List<EduDefinitionType> getDefinitions() {
		return mDefinitions;
	}

	// Data
	private long mVideoId;
	private long mDuration;
	private EduDefinitionType mDefaultDefinition;
	private String mVideoImgUrl;
	private List<Caption> mSrtCaptions;
	private List<EduDefinitionType> mDefinitions;

	/**
	 * One subtitle track: the caption file's URL and its language code.
	 */
	public static class Caption {
		public void setUrl(String url) {
			mUrl = url;
		}

		public String getUrl() {
			return mUrl;
		}

		public void setLanguageCode(String code) {
			mLanguageCode = code;
		}

		public String getLanguageCode() {
			return mLanguageCode;
		}

		// DATA
		private String mUrl;
		private String mLanguageCode;
	}

}
