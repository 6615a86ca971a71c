/*
 * Shared holder for two public callback slots that outside code assigns and then calls to report a
 * video's play counts or an ad play for upload.
 */
package com.lorvirel.edu.tvplayer.utils;

import com.lorvirel.edu.tvplayer.bean.CenterAdBean;

public class VideoUpLoadUtil {
    /**
     * Both fields are assigned directly by callers and are null until set.
     */
    public IOnNeedUploadVideo mOnNeedUploadVideo;
    public IOnNeedUploadAdPlay mOnNeedUploadAdPlay;
    private static VideoUpLoadUtil _instance;
    public static VideoUpLoadUtil getInstance(){
        if(_instance == null){
            _instance = new VideoUpLoadUtil();
        }
        return _instance;
    }
    public interface IOnNeedUploadVideo{
        void uploadVideo(String filePath,String resName,int playCount, int limitPlayCount,int totalCount,boolean isAll);
    }

    public interface IOnNeedUploadAdPlay{
        void uploadVideo(CenterAdBean ad);
    }
}
