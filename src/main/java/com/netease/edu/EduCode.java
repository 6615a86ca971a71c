/*
 * Integer constants shared across the SDK. The NELP group mixes small mode values 0–4 with info
 * codes such as 701 and 702 for buffering start and end; NELPANTIJITTER and
 * NELP_FIRST_VIDEO_RENDERED are both 3, so a value alone does not identify a constant. The EDU
 * error codes are negative and grouped by their thousands digit.
 */
package com.netease.edu;

/**
 * describe: 相关错误码
 */
public interface EduCode {
    int NELPANTIJITTER = 3;
    int NELPDELAYPULLUP = 4;
    int NELPFLUENT = 2;
    int NELPLOWDELAY = 1;
    int NELPTOPSPEED = 0;
    int NELP_BUFFERING_END = 702;
    int NELP_BUFFERING_START = 701;
    int NELP_FIRST_AUDIO_RENDERED = 10002;
    int NELP_FIRST_VIDEO_RENDERED = 3;
    int NELP_NET_DECODE_BAD = 901;
    int NELP_NET_STATE_BAD = 801;

    //播放流相关错误码
    int EDU_UNKNOWN_ERROR = -10000;
    int EDU_HTTP_CONNECT_ERROR = -1001;
    int EDU_RTMP_CONNECT_ERROR = -1002;
    int EDU_STREAM_PARSE_ERROR = -1003;
    int EDU_BUFFERING_ERROR = -1004;

    //流打开相关错误
    int EDU_STREAM_IS_NULL_ERROR = -3001;
    int EDU_AUDIO_OPEN_ERROR = -2001;
    int EDU_VIDEO_OPEN_ERROR = -2002;

    //解码相关错误码
    int EDU_VIDEO_DECODE_ERROR = -4002;
    int EDU_AUDIO_DECODE_ERROR = -4001;

    //渲染相关错误码
    int EDU_VIDEO_RENDER_ERROR = -5002;
    int EDU_AUDIO_RENDER_ERROR = -5001;

    //无效地址相关错误码
    int EDU_INVALID_RESOURCE_ERROR = -6001;
}
