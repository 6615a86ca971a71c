/*
 * Full-screen player for three kinds of media named in the launching intent's extras: a live
 * stream, an on-demand lesson, or an advertisement clip. onCreate reads the extras and picks a
 * backend string through getUsePlayer. For live on "android" or "tcl" it also starts a native
 * relay that re-serves the RTMP stream over HTTP on a local port. onResume builds either a
 * TCLVideoView or an NEVideoView. The first window focus posts a message to CommunicateThread,
 * which runs the live-window check, the authorization request or the ad request off the main
 * thread. Results return to mUIHandler, which starts playback, shows a countdown or shows a
 * blocking tip dialog. bStopActivity makes both handlers drop messages once the activity is
 * stopping.
 */
package com.ralsadex.player.onlineeduplayer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.netease.neliveplayer.NELivePlayer;
import com.ralsadex.authorization.EncryptDecrypt;
import com.ralsadex.authorization.UserAuthorization;
import com.ralsadex.edu.live.Aapplication;
import com.ralsadex.edu.live.R;
import com.ralsadex.edu.live.bean.GeneralResponse;
import com.ralsadex.edu.live.bean.PhoneMicBean;
import com.ralsadex.edu.live.bean.TokenBean;
import com.ralsadex.edu.live.img.ImgLoader;
import com.ralsadex.edu.live.serviceim.ServiceimManager;
import com.ralsadex.edu.live.serviceim.ServiceimRequest;
import com.ralsadex.edu.live.serviceim.StringInterface;
import com.ralsadex.edu.live.util.AudioUtils;
import com.ralsadex.edu.live.util.Global;
import com.ralsadex.edu.live.util.JsonParser;
import com.ralsadex.edu.live.util.ServiceimConstant;
import com.ralsadex.edu.live.util.ServiceimUtil;
import com.ralsadex.edu.live.util.SignUtil;
import com.ralsadex.player.utils.Const;
import com.ralsadex.player.utils.ConfirmCancelDialog;
import com.ralsadex.player.utils.PlayerDialog;
import com.ralsadex.player.utils.TimeUtils;
import com.ralsadex.rtmplib.RtmpJNI;
import com.ralsadex.rtmplib.RtmpJNICallback;
import com.ralsadex.rtmplib.RtmpJNIFirstFrame;
import com.ralsadex.userdatacollection.UserDataCollection;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class PlayerActivity extends Activity {

    /**
     * Log tag shared by the activity, its handlers and its inner threads.
     */
    public static final String TAG = "TCLPlayer";

    /**
     * Identity and device values copied from the intent extras in onCreate. They are sent, and
     * partly signed, in the heart-beat, authorization and ad requests, and mDeviceType prefixes
     * also steer backend selection in getUsePlayer.
     */
    private String mUserId;
    private String mMediaType;
    private String mUserToken;
    private String mChannelCode;
    private String mDeviceType;
    private String mDeviceMac;
    /**
     * Raw "player" extra: either a single backend name, or a "live/vod" pair that getUsePlayer
     * splits on the slash.
     */
    private String mSelectPlayer;
    /**
     * Progress marker set to 1 through 11 as startup advances through the live check,
     * authorization and URL decoding. showWaitTime appends it to the play_error tip so the stage
     * reached can be read from the screen.
     */
    private int mBusinessProcess = 0;

    /* video path */
    private String mVideoPath;
    private String mRtmpHttp;

    /* course, lesson */
    private String mCourseId;
    private String mLessonId;
    private String mCourseName;
    private String mLessonName;
    /**
     * Set directly only for advertisements; onCreate otherwise falls back to the lesson name, then
     * the course name, and finally to an empty string.
     */
    private String mTitle;

    /* background image for waiting live start */
    private String mLiveImagePath;
    /**
     * Both times are parsed with the pattern "yy-MM-dd HH:mm:ss" everywhere they are used:
     * countdown, live-window check and first-frame timeout.
     */
    private String mLiveStartTime;
    private String mLiveEndTime;
    private LinearLayout mWaitLiveLayout;
    private TextView mWaitTimeMin;
    private TextView mWaitTimeSec;
    private RelativeLayout mPlayToolbar;
    /**
     * Countdown refresh timer: first tick after 1 s, then every 500 ms. It is null when not
     * running, which lets updateLiveStartTime create at most one.
     */
    private Timer mLiveStartTimer = null;

    /**
     * Background looper thread for network work. Its handler is assigned inside run(), so it
     * exists only after the thread started in onCreate begins looping.
     */
    private CommunicateThread mCommunicateThread;
    /**
     * Advertisement name, sent as vod_name in the signed ad request.
     */
    private String mVodName;
    private String mVideoId;

    private View mLoadingView;

    /* video title */
    private TextView mFileName;

    /**
     * Container holding exactly one video view; each init method removes any previous child before
     * adding its own.
     */
    public RelativeLayout mPlayerVideoLayout = null;

    /**
     * Only the view matching mUsePlayer is created in onResume; the other stays null, and onPause
     * nulls the created one again.
     */
    public TCLVideoView mTclVideoView;
    public NEVideoView mNeVideoView;

    private ImageView mVideoLogo;
    private ImageView mLiveWaitImg;

    /**
     * Stop flag for BufferingThread. It is false from onResume and becomes true in onPause or on
     * any info event reported by TCLVideoView.
     */
    private boolean mbCallOnInfo = false;
    private TclMediaController mMediaController;

    /**
     * Trial length in seconds from the authorization response. It is 0 before a response and -1
     * when the field is missing or not positive; only a positive value arms the trial timer.
     */
    private int mAuthorizationDuration = 0;
    private Timer mAuthorizationTimer = null;

    /**
     * One-shot 40 s timer armed by the first-frame-timeout callback. The null check keeps it to
     * one per resume, and onPause cancels and clears it.
     */
    private Timer mCheckFrameTimer = null;
    /**
     * Response mode handed to the relay. getUsePlayer sets it to 1 for the listed device prefixes,
     * and the relay error handler switches it from 0 to 1. onPause saves it to preferences.
     */
    private int rtmpRspType = 0;
    private RtmpJNI mRtmpJni = null;

    /**
     * Starts at the default port, is replaced by the port persisted from the last run, and is
     * advanced in onCreate when binding fails.
     */
    private int rtmpLocalPort = Const.RTMP_HTTP_CLIENT_DEFAULT_PORT;

    /**
     * Makes the play_error tip from showWaitTime appear only once, because the countdown tick
     * calls showWaitTime every 500 ms.
     */
    private boolean bShowBuinessProcessError = false;
    /**
     * "android" and "tcl" select TCLVideoView and any other value selects NEVideoView. The initial
     * "other" is always replaced in onCreate.
     */
    private String mUsePlayer = "other";
    /**
     * Set in onStop and on the back key, cleared in onStart. While it is true, both handlers and
     * the heart-beat callback return without acting.
     */
    private boolean bStopActivity = false;
    /**
     * Relay errors since the last successful prepare. The first two errors restart playback; the
     * third shows a tip instead.
     */
    private int mJniErrorCount = 0;
    private boolean mIsDebug = false;
    /**
     * Makes onWindowFocusChanged start the network flow only once per resume. onPause clears it,
     * so the next focus after resuming runs the whole flow again.
     */
    private boolean bFirstPlay = false;
    private Context mContext = null;

    /**
     * Resume position in ms passed to setVideoPath; it is 0 for live and whenever the user
     * declines to resume.
     */
    private long mStartOffset = 0;
    /**
     * Duration saved from the previous session of the same lesson, used only to decide whether to
     * offer resuming.
     */
    private long mTotalDuration = 0;
    /**
     * Wall-clock time of the first hide of the media controller. onStop measures the watch time
     * from it, and 0 means no measurement.
     */
    private long mVideoBeginTime = 0;

    /**
     * Created on the main thread, so every view change requested by the communication thread, the
     * timers, the relay callback or BufferingThread runs here on the UI thread.
     */
    Handler mUIHandler = new Handler () {
        @Override
        public void handleMessage(Message msg) {
            Log.d(TAG, "ui msg: " + msg.what);

            if (bStopActivity) {
                Log.d(TAG, "exit ui handler");
                return;
            }

            switch (msg.what) {
                case TCLPlayerMessage.TCLPLAYER_MSG_SHOW_WAIT_LIVE:
                    showWaitLiveStart();
                    // count down time top 1/2, do again !
                    mCommunicateThread.mComThreadHandler.removeMessages(TCLPlayerMessage.TCLPLAYER_MSG_CHECK_LIVE);

                    int iWaitTime = shouldWaitTime();
                    // 1.5 hour
                    iWaitTime -= 5400;

                    if (iWaitTime > 1) {
                        mCommunicateThread.mComThreadHandler.sendEmptyMessageDelayed(TCLPlayerMessage.TCLPLAYER_MSG_CHECK_LIVE, (iWaitTime/2)*1000);
                    } else {
                        mCommunicateThread.mComThreadHandler.sendEmptyMessageDelayed(TCLPlayerMessage.TCLPLAYER_MSG_CHECK_LIVE, 500);
                    }
                    break;
                // 3 and 4 are posted after a successful authorization, for live and on-demand
                // respectively, and START_ADVT after the ad URL check. All three begin playback
                // the same way.
                case 3:
                case 4:
                case TCLPlayerMessage.TCLPLAYER_MSG_START_ADVT:
                    // rtmp start in this function(startPlayVideo->play)
                    startPlayVideo();
                    break;
                case TCLPlayerMessage.TCLPLAYER_MSG_UPDATE_TIMER:
                    showWaitTime();
                    break;
                // Posted by the trial timer once mAuthorizationDuration seconds have passed. It
                // pauses the active view, marks it unprepared and shows the test_watch_over tip,
                // whose button closes the player.
                case 9:
                    if (mUsePlayer.equals("tcl") || mUsePlayer.equals("android")) {
                        mTclVideoView.pause();
                        mTclVideoView.setPlayerIsPrepared(false);
                    } else {
                        mNeVideoView.pause();
                        mNeVideoView.setPlayerIsPrepared(false);
                    }
                    showTips(mContext.getResources().getString(R.string.tips),
                            mContext.getResources().getString(R.string.test_watch_over));
                    break;
                // Posted by the live check when the start is near or already past: the wait image
                // and countdown give way to the buffering indicator.
                case TCLPlayerMessage.TCLPLAYER_MSG_SHOW_BUFFERING_AND_HIDE_LIVE_WAIT:
                    mLiveWaitImg.setVisibility(View.INVISIBLE);
                    mWaitLiveLayout.setVisibility(View.INVISIBLE);
                    mLoadingView.setVisibility(View.VISIBLE);
                    break;
                case TCLPlayerMessage.TCLPLAYER_MSG_FIRST_VIDEO_FRAME_TIMEOUT:
                    // Reached 40 s after a view reports a first-frame timeout with still no frame.
                    // For live: before the start gives not-started. More than 5 minutes before the
                    // end gives slow network if playback never completed, or live over if it did.
                    // Within 5 minutes of the end gives live over. Example: end 20:00 and now
                    // 19:57, so 19:57 + 5 min = 20:02, which is not before 20:00, giving
                    // live_over. Other media always get slow network.
                    if (mMediaType.equals("livestream")) {
                        long startTime = TimeUtils.getTimeMsFromString(mLiveStartTime, "yy-MM-dd HH:mm:ss");
                        long endTime = TimeUtils.getTimeMsFromString(mLiveEndTime, "yy-MM-dd HH:mm:ss");
                        long realTime = TimeUtils.getSystemTimeMs();
                        if (realTime < startTime) {
                            showTips(mContext.getResources().getString(R.string.tips),
                                    mContext.getResources().getString(R.string.live_not_start));
                        } else {
                            if (realTime + 5*60*1000 < endTime) {
                                int iCount = 0;
                                if (mUsePlayer.equals("android") || mUsePlayer.equals("tcl")) {
                                    iCount = mTclVideoView.getCompletionCount();
                                } else {
                                    iCount = mNeVideoView.getCompletionCount();
                                }
                                if (iCount == 0) {
                                    showTips(mContext.getResources().getString(R.string.tips),
                                            mContext.getResources().getString(R.string.network_speed_slow));
                                } else {
                                    showTips(mContext.getResources().getString(R.string.tips),
                                            mContext.getResources().getString(R.string.live_over));
                                }
                            } else {
                                showTips(mContext.getResources().getString(R.string.tips),
                                        mContext.getResources().getString(R.string.live_over));
                            }
                        }
                    } else {
                        showTips(mContext.getResources().getString(R.string.tips),
                                mContext.getResources().getString(R.string.network_speed_slow));
                    }
                    break;
                case TCLPlayerMessage.TCLPLAYER_MSG_HIDE_BUFFER_VIEW:
                    mLoadingView.setVisibility(View.GONE);
                    break;
                case TCLPlayerMessage.TCLPLAYER_MSG_SHOW_BUFFER_VIEW:
                    mLoadingView.setVisibility(View.VISIBLE);
                    break;
                case TCLPlayerMessage.TCLPLAYER_MSG_RTMP_HTTP_ERROR:{
                     Log.d(TAG, "rtmp-http error " + msg.arg1);
                    // A no-frame-data error first switches the relay from response type 0 to 1.
                    // Later ones enlarge the frame-check size by half with integer math, e.g. 4000
                    // becomes 6000 and 5 becomes 7.
                    if (msg.arg1 == RtmpJNI.ERROR_SVR_LIVE_NO_FRAME_DATA) {
                        if (rtmpRspType == 0) {
                            rtmpRspType = 1;
                            mRtmpJni.rtmpSetRspType(rtmpRspType);
                            Log.d(TAG, "reset rtmp rsp type: " + rtmpRspType);
                        } else {
                            int iSize = mRtmpJni.rtmpGetCheckFrameSize();
                            iSize = iSize * 3 / 2;
                            mRtmpJni.rtmpSetCheckFrameSize(iSize);
                            Log.d(TAG, "reset rtmp check frame size: " + iSize);
                        }
                    }

                    mJniErrorCount += 1;
                    // The first two errors restart TCLVideoView on the relay URL. The third shows
                    // a tip carrying the error code, and showTips also stops the relay.
                    if (mJniErrorCount > 2) {
                        showTips(mContext.getResources().getString(R.string.tips),
                                mContext.getResources().getString(R.string.network_or_server_error) + ", " + msg.arg1);
                    } else {
                        if (mTclVideoView != null) {
                            mLoadingView.setVisibility(View.VISIBLE);
                            mTclVideoView.reset();
                            mTclVideoView.setVideoPath(mRtmpHttp);
                            mTclVideoView.start();
                        }
                    }
                    break;
                }
                case TCLPlayerMessage.TCLPLAYER_MSG_LIVE_NOT_START:
                    showTips(mContext.getResources().getString(R.string.tips),
                            mContext.getResources().getString(R.string.live_not_start));
                    break;
                // A replay request from either view: TCLVideoView reloads the relay URL, and
                // NEVideoView reloads mVideoPath from position 0.
                case TCLPlayerMessage.TCLPLAYER_MSG_REPLAY_VIDEO:
                    if (mUsePlayer.equals("android") || mUsePlayer.equals("tcl")) {
                        Toast.makeText(PlayerActivity.this, "replay video", Toast.LENGTH_LONG).show();
                        mLoadingView.setVisibility(View.VISIBLE);
                        mTclVideoView.reset();
                        mTclVideoView.setVideoPath(mRtmpHttp);
                        mTclVideoView.start();
                    } else {
                        mLoadingView.setVisibility(View.VISIBLE);
                        mNeVideoView.reset();
                        mNeVideoView.setVideoPath(mVideoPath, 0);
                        mNeVideoView.start();
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores the application context for helpers that need one without an activity reference.
        Aapplication.setContext(this.getApplicationContext());
        // Title removal must come before setContentView, or the window feature request throws; the
        // fullscreen flag hides the status bar.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.tcl_live_player_ui);
        mContext = this;

        /* get parameters */
        Bundle bundle = getIntent().getExtras();

        mUserId = bundle.getString("user_id");
        mMediaType = bundle.getString("media_type");
        mUserToken = bundle.getString("user_token");
        mChannelCode = bundle.getString("channel_code");
        mDeviceType = bundle.getString("device_type");
        mDeviceMac = bundle.getString("device_mac");
        mSelectPlayer = bundle.getString("player");

        // "livestream" and "videoondemand" are checked explicitly; any other media type reads the
        // advertisement extras.
        if (mMediaType.equals("livestream")) {
            mLiveImagePath = bundle.getString("live_img");
            mCourseName = bundle.getString("course_name");
            mCourseId = bundle.getString("course_id");
            mLessonName = bundle.getString("lesson_name");
            mLessonId = bundle.getString("lesson_id");
            mLiveStartTime = bundle.getString("live_start_time");
            mLiveEndTime = bundle.getString("live_end_time");
            mIsDebug = bundle.getBoolean("is_debug");
        } else if (mMediaType.equals("videoondemand")) {
            mCourseName = bundle.getString("course_name");
            mCourseId = bundle.getString("course_id");
            mLessonName = bundle.getString("lesson_name");
            mLessonId = bundle.getString("lesson_id");
        } else { // advt
            mCourseName = bundle.getString("course_name");
            // video_name is kept as mVodName for the ad request; mVideoPath is then overwritten by
            // video_path on the next line.
            mVodName = mVideoPath = bundle.getString("video_name");
            mTitle = bundle.getString("video_title");
            mVideoId = bundle.getString("video_id");
            mVideoPath = bundle.getString("video_path");
        }

        /* get use player */
        mUsePlayer = getUsePlayer();

        Log.d(TAG, "courseId: " + mCourseId);
        Log.d(TAG, "lessonId: " + mLessonId);
        Log.d(TAG, "courseName: " + mCourseName);
        Log.d(TAG, "lessonName: " + mLessonName);
        Log.d(TAG, "title: " + mTitle);
        Log.d(TAG, "playType: " + mMediaType);
        Log.d(TAG, "liveimgpath: " + mLiveImagePath);
        Log.d(TAG, "livestart: " + mLiveStartTime);
        Log.d(TAG, "liveend: " + mLiveEndTime);
        Log.d(TAG, "advt url: " + mVideoPath);
        Log.d(TAG, "live debug: " + mIsDebug);
        Log.d(TAG, "client type: " + mDeviceType);
        Log.d(TAG, "mSelectPlayer: " + mSelectPlayer);
        Log.d(TAG, "mUsePlayer: " + mUsePlayer);

        /* video title */
        if ((mTitle == null) || (mTitle.length() <= 0)) {
            if ((mLessonName != null) && (mLessonName.length() > 0))
                mTitle = mLessonName;
            else if ((mCourseName != null) && (mCourseName.length() > 0))
                mTitle = mCourseName;
        }

        if ((mTitle != null) && (mTitle.length() > 0)) {
            ; // ok
        } else {
            mTitle = "";
        }

        mFileName = (TextView) findViewById(R.id.file_name);
        mFileName.setText(mTitle);

        // The shown listener reveals the toolbar, and the hidden listener also stamps
        // mVideoBeginTime for the watch-time event in onStop.
        mMediaController = new TclMediaController(this);
        mMediaController.setOnShownListener(mOnShowListener);
        mMediaController.setOnHiddenListener(mOnHiddenListener);

        mWaitLiveLayout = (LinearLayout) findViewById(R.id.wait_live);
        mWaitTimeMin = (TextView) findViewById(R.id.wait_lesson_minute_num);
        mWaitTimeSec = (TextView) findViewById(R.id.wait_lesson_second_num);

        mPlayToolbar = (RelativeLayout) findViewById(R.id.play_toolbar);
        mPlayToolbar.setVisibility(View.INVISIBLE);

        mLoadingView = (View) findViewById(R.id.buffering_prompt);

        mVideoLogo = (ImageView) findViewById(R.id.video_logo);
        mVideoLogo.setVisibility(View.INVISIBLE);

        mLiveWaitImg = (ImageView) findViewById(R.id.live_wait_img);
        mLiveWaitImg.setVisibility(View.INVISIBLE);

        mPlayerVideoLayout = (RelativeLayout) findViewById(R.id.player_video_layout);

        /* start communicate thread */
        mCommunicateThread = new CommunicateThread();
        mCommunicateThread.start();

        // An advertisement without a path fails at once with a tip. Only a live stream on
        // "android" or "tcl" gets a relay; other combinations play their URL directly.
        if (mMediaType.equals("advertisement") && ((mVideoPath == null) || (mVideoPath.length() <= 0))) {
            showTips(mContext.getResources().getString(R.string.tips),
                    mContext.getResources().getString(R.string.video_url_error));
        } else {
            if (mMediaType.equals("livestream") &&
                    (mUsePlayer.equals("android") || mUsePlayer.equals("tcl"))) {
                int iret = 0;
                int iCount = 0;
                mRtmpJni = new RtmpJNI();
                rtmpLocalPort = getRtmpHttpLocalPort();
                // Tries up to 10 ports, starting from the one saved last run. Past the maximum it
                // wraps to the default, e.g. saved port = max fails, then the next try uses the
                // default port.
                while (iCount < 10) {
                    iret = mRtmpJni.rtmpInit(rtmpLocalPort);
                    if (iret >= 0) {
                        break;
                    } else {
                        iCount += 1;
                        rtmpLocalPort += 1;
                        if (rtmpLocalPort > Const.MAX_RTMP_HTTP_CLIENT_PORT) {
                            rtmpLocalPort = Const.RTMP_HTTP_CLIENT_DEFAULT_PORT;
                        }
                    }
                }

                // The working port is saved so the next launch tries it first. On total failure
                // the port after the last one tried is saved instead.
                if (iret >= 0) {
                    saveRtmpHttpLocalPort(rtmpLocalPort);
                    mRtmpHttp = String.format("http://127.0.0.1:%d/player.flv", rtmpLocalPort);
                    Log.d(TAG, "rtmp http local port " + rtmpLocalPort + ", rspType: " + rtmpRspType);
                    mRtmpJni.rtmpSetRspType(rtmpRspType);
                    // Relay errors are forwarded as messages so the handling in mUIHandler runs on
                    // the main thread with the error code in arg1.
                    mRtmpJni.setErrorCallback(new RtmpJNICallback() {
                        @Override
                        public void onCallback(int errorCode) {
                            Log.d(TAG, "rtmp-http error: " + errorCode);
                            Message msg = new Message();
                            msg.what = TCLPlayerMessage.TCLPLAYER_MSG_RTMP_HTTP_ERROR;
                            msg.arg1 = errorCode;
                            mUIHandler.sendMessage(msg);
                        }
                    });

                    // The relay asks whether TCLVideoView has drawn its first frame; 1 means yes
                    // and 0 means not yet.
                    mRtmpJni.setCheckFrameCallback(new RtmpJNIFirstFrame() {
                        @Override
                        public int onCheckFrame() {
                            if (mTclVideoView.getFirstFrame())
                                return 1;
                            else
                                return 0;
                        }
                    });

                } else {
                    saveRtmpHttpLocalPort(rtmpLocalPort);
                    showTips(mContext.getResources().getString(R.string.tips),
                            mContext.getResources().getString(R.string.player_init_rtmp_agency_error) +", " + iret);
                }
            }
        }

    }

    /**
     * Rules: a null selection gives "netease". A single name with live media picks by device
     * prefix: the first three prefixes give "android" and the next two give "tcl", both setting
     * response type 1, and others give "netease". Non-live media use the name as given. A
     * "live/vod" pair uses part 0 for live and part 1 otherwise. Example: "tcl/netease" gives
     * "tcl" for live and "netease" for on-demand.
     */
    private String getUsePlayer() {
        String usePlayer = "";
        if (mSelectPlayer == null) {
            usePlayer = "netease";
        } else {
            if (!mSelectPlayer.contains("/")) {
                Log.d(TAG, "player 11: " + mSelectPlayer);
                if (mMediaType.equals("livestream")) {
                    if (mDeviceType.startsWith("TCL-CN-MS801") ||
                            mDeviceType.startsWith("TCL-CN-MS901") ||
                            mDeviceType.startsWith("TCL-CN-MT55CD")) {
                        usePlayer = "android";
                        rtmpRspType = 1;
                    } else if (mDeviceType.startsWith("TCL-CN-MS838") ||
                            mDeviceType.startsWith("TCL-CN-MS828")) {
                        usePlayer = "tcl";
                        rtmpRspType = 1;
                    } else {
                        usePlayer = "netease";
                    }
                } else {
                    usePlayer = mSelectPlayer;
                }
            } else {
                String[] players = mSelectPlayer.split("/");
                // String.split drops trailing empty parts, so "android/" yields one element and
                // falls to "netease", as does any string with more than one slash.
                if (players.length == 2) {
                    Log.d(TAG, "live: " + players[0] + ", vod: " + players[1] + ", " + players.length);
                    if (mMediaType.equals("livestream")) {
                        if (players[0] == null) {
                            usePlayer = "netease";
                        } else {
                            usePlayer = players[0];
                            // With a pair, the live part is used even on unlisted devices; the
                            // prefixes only decide whether the response type becomes 1.
                            if (usePlayer.equals("android") || usePlayer.equals("tcl")) {
                                if (mDeviceType.startsWith("TCL-CN-MS801") ||
                                        mDeviceType.startsWith("TCL-CN-MS901") ||
                                        mDeviceType.startsWith("TCL-CN-MT55CD")) {
                                    rtmpRspType = 1;
                                } else if (mDeviceType.startsWith("TCL-CN-MS838") ||
                                        mDeviceType.startsWith("TCL-CN-MS828")) {
                                    rtmpRspType = 1;
                                }
                            }
                        }
                    } else {
                        usePlayer = players[1] == null ? "netease" : players[1];
                    }
                } else {
                    usePlayer = "netease";
                }
            }
        }

        return usePlayer;
    }

    /**
     * Builds a fresh TCLVideoView on every resume and hands it the relay, controller, buffering
     * indicator, logo and media type, then wires its callbacks back into this activity.
     */
    private void initTclVideoView() {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mTclVideoView = new TCLVideoView(this, mUsePlayer);
        // Removing old children keeps a single video view in the container when the activity
        // resumes again.
        if (mPlayerVideoLayout.getChildCount() > 0) {
            mPlayerVideoLayout.removeAllViews();
        }
        mPlayerVideoLayout.addView(mTclVideoView, layoutParams);

        mTclVideoView.setRtmpJni(mRtmpJni);
        mTclVideoView.setMediaController(mMediaController);
        mTclVideoView.setBufferingIndicator(mLoadingView);
        mTclVideoView.setVideoLogo(mVideoLogo);
        mTclVideoView.setMediaType(mMediaType);
        mTclVideoView.setFocusableInTouchMode(false);
        // The view's own first-frame timeout arms a further 40 s grace timer. The timeout message
        // is posted only if still no frame has appeared and the view has not already shown a tip
        // of its own.
        mTclVideoView.setFirstVideoFrameTimeout(new VideoFirstFrameTimeoutListener() {
            @Override
            public void onFirstFrameTimeout() {
                if (mCheckFrameTimer == null) {
                    mCheckFrameTimer = new Timer();
                    mCheckFrameTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if ((!mTclVideoView.getFirstFrame()) &&
                                    (!mTclVideoView.isPlayerShowTips())) {
                                mUIHandler.sendEmptyMessage(TCLPlayerMessage.TCLPLAYER_MSG_FIRST_VIDEO_FRAME_TIMEOUT);
                            }
                        }
                    }, 40*1000);
                }
            }
        });

        // Playback reaching its end closes the player with the fade animation.
        mTclVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finish();
                PlayerActivity.this.overridePendingTransition(R.anim.tcl_live_fade_in, R.anim.tcl_live_fade_out);
            }
        });

        mTclVideoView.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                mMediaController.seekComplete();
            }
        });

        // A successful prepare clears the relay error count, so only failures after the last
        // prepare lead to the error tip.
        mTclVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mJniErrorCount = 0;
            }
        });

        // Any info event ends BufferingThread's polling; returning true marks the event as
        // handled.
        mTclVideoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                mbCallOnInfo = true;
                return true;
            }
        });

        mTclVideoView.setTestWatchListener(new LessonTestWatchListener() {
            @Override
            public void onStartTestWatch() {
                // Only a positive trial length starts the trial: a toast, then a one-shot timer of
                // duration×1000 ms, e.g. 300 becomes 300000 ms, that posts message 9. The null
                // check arms it once, since only onDestroy clears it.
                if (mAuthorizationDuration > 0) {
                    Toast.makeText(PlayerActivity.this, mContext.getResources().getString(R.string.start_test_watch),
                            Toast.LENGTH_LONG).show();
                    if (mAuthorizationTimer == null) {
                        mAuthorizationTimer = new Timer();
                        mAuthorizationTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                mUIHandler.sendEmptyMessage(9);
                            }
                        }, mAuthorizationDuration*1000);
                    }
                }
            }
        });

        // Replay requests are posted so that the reload in mUIHandler runs on the main thread.
        mTclVideoView.setVideoReplayListener(new VideoReplayListener() {
            @Override
            public void replayVideo() {
                mUIHandler.sendEmptyMessage(TCLPlayerMessage.TCLPLAYER_MSG_REPLAY_VIDEO);
            }
        });
    }

    /**
     * Same wiring as initTclVideoView for NEVideoView. It has no relay: live uses buffer strategy
     * 0, other media strategy 2, and the library log level is set to silent.
     */
    private void initNeVideoView() {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mNeVideoView = new NEVideoView(this);
        if (mPlayerVideoLayout.getChildCount() > 0) {
            mPlayerVideoLayout.removeAllViews();
        }
        mPlayerVideoLayout.addView(mNeVideoView, layoutParams);

        if (mMediaType.equals("livestream")) {
            mNeVideoView.setBufferStrategy(0);
        } else {
            mNeVideoView.setBufferStrategy(2);
        }

        mNeVideoView.setMediaController(mMediaController);
        mNeVideoView.setBufferingIndicator(mLoadingView);
        mNeVideoView.setVideoLogo(mVideoLogo);
        mNeVideoView.setMediaType(mMediaType);
        mNeVideoView.setLogLevel(Const.NELP_LOG_SILENT);
        mNeVideoView.setFocusableInTouchMode(false);
        mNeVideoView.setFirstVideoFrameTimeout(new VideoFirstFrameTimeoutListener() {
            @Override
            public void onFirstFrameTimeout() {
                // Same 40 s grace check as the TCLVideoView path, against this view's first-frame
                // and tip state.
                if (mCheckFrameTimer == null) {
                    mCheckFrameTimer = new Timer();
                    mCheckFrameTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if ((!mNeVideoView.getFirstFrame()) &&
                                    (!mNeVideoView.isPlayerShowTips())) {
                                mUIHandler.sendEmptyMessage(TCLPlayerMessage.TCLPLAYER_MSG_FIRST_VIDEO_FRAME_TIMEOUT);
                            }
                        }
                    }, 40*1000);
                }
            }
        });

        // Completion closes the player with the fade animation.
        mNeVideoView.setOnCompletionListener(new NELivePlayer.OnCompletionListener() {
            @Override
            public void onCompletion(NELivePlayer neLivePlayer) {
                finish();
                PlayerActivity.this.overridePendingTransition(R.anim.tcl_live_fade_in, R.anim.tcl_live_fade_out);
            }
        });

        mNeVideoView.setOnSeekCompleteListener(new NELivePlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(NELivePlayer neLivePlayer) {
                mMediaController.seekComplete();
            }
        });

        mNeVideoView.setTestWatchListener(new LessonTestWatchListener() {
            @Override
            public void onStartTestWatch() {
                if (mAuthorizationDuration > 0) {
                    Toast.makeText(PlayerActivity.this, mContext.getResources().getString(R.string.start_test_watch),
                            Toast.LENGTH_LONG).show();
                    if (mAuthorizationTimer == null) {
                        mAuthorizationTimer = new Timer();
                        mAuthorizationTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                mUIHandler.sendEmptyMessage(9);
                            }
                        }, mAuthorizationDuration*1000);
                    }
                }
            }
        });

        mNeVideoView.setVideoReplayListener(new VideoReplayListener() {
            @Override
            public void replayVideo() {
                mUIHandler.sendEmptyMessage(TCLPlayerMessage.TCLPLAYER_MSG_REPLAY_VIDEO);
            }
        });

        // Logs the player library version reported by the view.
        Log.d(TAG, "Version = " + mNeVideoView.getVersion());
    }

    /**
     * With a path, the remote image is loaded with the default drawable as both placeholder and
     * error image. Without one, that drawable is set directly as the background.
     */
    private void loadImage() {
        if ((mLiveImagePath != null) && (mLiveImagePath.length() > 0)) {
            mLiveWaitImg.setVisibility(View.VISIBLE);
            ImgLoader.getInstance(mContext).loadImage(mLiveImagePath, mLiveWaitImg,
                    R.drawable.tcl_live_edu_top, R.drawable.tcl_live_edu_top);
        } else {
            mLiveWaitImg.setBackgroundResource(R.drawable.tcl_live_edu_top);
            mLiveWaitImg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Log.d(TAG, "on windowsfocuschanged.");

        // Runs once per resume. Normal live checks the time window first; debug live and on-demand
        // go straight to authorization (message 6); other media request the ad URL.
        if ((!bFirstPlay) && (hasFocus)) {
            bFirstPlay = true;
            mLoadingView.setVisibility(View.VISIBLE);
            if (mMediaType.equals("livestream")) {
                if (mIsDebug) {
                    mCommunicateThread.mComThreadHandler.sendEmptyMessage(6);
                } else {
                    mBusinessProcess = 1;
                    mCommunicateThread.mComThreadHandler.sendEmptyMessage(TCLPlayerMessage.TCLPLAYER_MSG_CHECK_LIVE);
                }
            } else if (mMediaType.equals("videoondemand")) { // on demand play
                mCommunicateThread.mComThreadHandler.sendEmptyMessage(6);
            } else {
                mCommunicateThread.mComThreadHandler.sendEmptyMessage(TCLPlayerMessage.TCLPLAYER_MSG_GET_ADVT_URL);
            }
        }

        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Starts the countdown ticker only if none is running, so repeated wait messages do not stack
     * timers.
     */
    private void updateLiveStartTime() {
        if (mLiveStartTimer == null) {
            mLiveStartTimer = new Timer();
            mLiveStartTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mUIHandler.sendEmptyMessage(TCLPlayerMessage.TCLPLAYER_MSG_UPDATE_TIMER);
                }
            }, 1000, 500);
        }
    }

    /**
     * Cancels the ticker and clears the field so updateLiveStartTime may start a new one.
     */
    private void stopLiveStartTimer() {
        if (mLiveStartTimer != null) {
            mLiveStartTimer.cancel();
            mLiveStartTimer = null;
        }
    }

    /**
     * The ticker is always ensured, but the view setup runs only while the wait layout is hidden,
     * so a repeat message does not reload the image.
     */
    private void showWaitLiveStart() {
        updateLiveStartTime();
        if (mWaitLiveLayout.getVisibility() != View.VISIBLE) {
            loadImage();
            showWaitTime();
            mWaitLiveLayout.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mPlayToolbar.setVisibility(View.VISIBLE);
        }
    }

    private int shouldWaitTime() {
        int iAllSecond = 0;

        // Returns whole seconds until the live start, and a negative value once it has passed.
        // Example: start 125.5 s away gives 125.
        long currentTime = TimeUtils.getSystemTimeMs();
        long startTime = TimeUtils.getTimeMsFromString(mLiveStartTime, "yy-MM-dd HH:mm:ss");
        iAllSecond = (int) (startTime-currentTime)/1000;

        return iAllSecond;
    }

    private void showWaitTime() {
        int iMinute = 0;
        int iSecond = 0;

        int iAllSecond = shouldWaitTime();
        // Zero or past reads 00:00, and the play_error tip carrying the stage number is shown
        // once.
        if (iAllSecond <= 0) {
            if (!bShowBuinessProcessError) {
                bShowBuinessProcessError = true;
                showTips(mContext.getResources().getString(R.string.tips),
                        mContext.getResources().getString(R.string.play_error) + " " + String.valueOf(mBusinessProcess));
            }
            mWaitTimeMin.setText("00");
            mWaitTimeSec.setText("00");

        } else {
            // Minutes are not capped at 59: 3725 s shows "62" and "05", and 125 s shows "02" and
            // "05".
            iMinute  = (iAllSecond/60);
            iSecond = iAllSecond%60;

            String sTime = String.format("%02d", iMinute);
            mWaitTimeMin.setText(sTime);

            sTime = String.format("%02d", iSecond);
            mWaitTimeSec.setText(sTime);

            // Each tick that lands exactly on a whole minute forces an immediate live check;
            // removing the pending one first keeps checks from piling up.
            if (iAllSecond < 45*60) { // within 45 minutes, re-check the live state every minute
                if (iAllSecond%60 == 0) {
                    mCommunicateThread.mComThreadHandler.removeMessages(TCLPlayerMessage.TCLPLAYER_MSG_CHECK_LIVE);
                    mCommunicateThread.mComThreadHandler.sendEmptyMessage(TCLPlayerMessage.TCLPLAYER_MSG_CHECK_LIVE);
                }
            }
        }
    }

    /**
     * Maps the response "code": 200 gives 0 (authorized), 204 gives 2 (refresh token and retry),
     * anything else or an unparsable body gives 1.
     */
    private int authorizationOver(String result) {
        int authorizationRes = 0;
        int ret = 1;

        try {
            JSONObject jsonObject = new JSONObject(result);
            authorizationRes = jsonObject.getInt("code");
            if (authorizationRes == 200) {
                ret = 0;
            } else if (authorizationRes == 204) {
                ret = 2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    // return
    // 0: wait to play
    // 1: play now
    // 2: on playing
    // 3: overdue
    private int checkLiveStart(long aheadTime) {
        // aheadTime is in ms. With the 90-minute value used here: start 2 h away gives 0; start 30
        // min away gives 1; started, and now before end plus 30 minutes, gives 2; later gives 3.
        // Example: end 21:00, now 21:20 gives 2, and now 21:31 gives 3.
        int ret = 0;
        long realTime = TimeUtils.getSystemTimeMs();
        long startTime = TimeUtils.getTimeMsFromString(mLiveStartTime, "yy-MM-dd HH:mm:ss");
        long endTime = TimeUtils.getTimeMsFromString(mLiveEndTime, "yy-MM-dd HH:mm:ss");

        long startTimeDiff = startTime-realTime;
        if (startTimeDiff > aheadTime) {
            ret = 0;
        } else if ((startTimeDiff > 0) && (startTimeDiff <= aheadTime)) {
            ret = 1;
        } else if ((startTimeDiff <= 0) && (realTime < (endTime+30*60*1000))) {
            ret = 2;
        } else {
            ret = 3;
        }

        return ret;
    }

    private void showTips(String title, String content) {
        // Stopping the relay first ends its error callbacks, so no restart can run behind the
        // dialog.
        if (mRtmpJni != null) {
            Log.d(TAG, "stop rtmp thread .");
            mRtmpJni.rtmpStop();
        }

        // The dialog cannot be cancelled, and its only button closes the player, so every error
        // path ends the session here.
        PlayerDialog tips = new PlayerDialog(this, title, content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                PlayerActivity.this.overridePendingTransition(R.anim.tcl_live_fade_in, R.anim.tcl_live_fade_out);
            }
        });

        tips.setCancelable(false);
        tips.show();
    }

    /**
     * Returns data.vod_url when "code" is 1000; returns null for any other code or a parse
     * failure.
     */
    private String getAdvtUrl(String strRsp) {
        String advtUrl = null;
        try {
            JSONObject jsonRsp = new JSONObject(strRsp);
            int code = jsonRsp.getInt("code");
            if (code == 1000) {
                JSONObject dataObj = jsonRsp.getJSONObject("data");
                if (dataObj != null) {
                    advtUrl = dataObj.getString("vod_url");
                }
            }
        } catch (Exception e) {
            Log.d(TAG, Log.getStackTraceString(e));
        }
        return advtUrl;
    }

    /**
     * Response type and relay port share the "rtmp_http_client_info" preferences file; the type
     * defaults to 0 when nothing is saved.
     */
    private int getRtmpHttpRspType() {
        SharedPreferences info = getSharedPreferences("rtmp_http_client_info",
                MODE_PRIVATE);
        return info.getInt("rtmp_http_rsp_type", 0);
    }

    private void saveRtmpHttpRspType(int rspType) {
        SharedPreferences info = getSharedPreferences("rtmp_http_client_info",
                MODE_PRIVATE);
        SharedPreferences.Editor ed = info.edit();
        ed.putInt("rtmp_http_rsp_type", rspType);
        ed.commit();
    }

    private int getRtmpHttpLocalPort() {
        SharedPreferences info = getSharedPreferences("rtmp_http_client_info",
                MODE_PRIVATE);
        // Falls back to the default port on first run.
        return info.getInt("rtmp_svr_port", Const.RTMP_HTTP_CLIENT_DEFAULT_PORT);
    }

    private void saveRtmpHttpLocalPort(int port) {
        SharedPreferences info = getSharedPreferences("rtmp_http_client_info",
                MODE_PRIVATE);
        SharedPreferences.Editor ed = info.edit();
        ed.putInt("rtmp_svr_port", port);
        ed.commit();
    }

    private long getVideoDuration() {
        // The key joins lesson id, course id, lesson name and course name with "_" and adds a
        // suffix, matching savePlayHistory. Example: "7", "3", "Intro", "Math" gives
        // "7_3_Intro_Math_duration". A null part appears as "null".
        String coursePlayKey = mLessonId + "_" + mCourseId + "_" + mLessonName + "_" + mCourseName + "_duration";
        SharedPreferences info = getSharedPreferences("video_play_history", MODE_PRIVATE);
        return info.getLong(coursePlayKey, 0);
    }

    private long getPlayHistoryTime() {
        String coursePlayKey = mLessonId + "_" + mCourseId + "_" + mLessonName + "_" + mCourseName + "_played";
        SharedPreferences info = getSharedPreferences("video_play_history", MODE_PRIVATE);
        return info.getLong(coursePlayKey, 0);
    }

    /**
     * Reads the active view, so onPause calls it before releasing that view. It stores only when
     * the duration is positive and the position is not negative.
     */
    private void savePlayHistory() {
        String coursePlayKey = mLessonId + "_" + mCourseId + "_" + mLessonName + "_" + mCourseName + "_played";
        String courseDurationKey = mLessonId + "_" + mCourseId + "_" + mLessonName + "_" + mCourseName + "_duration";
        long durationTime = 0;
        long alreadyPlayed = 0;
        if (mUsePlayer.equals("tcl") || mUsePlayer.equals("android")) {
            durationTime = mTclVideoView.getDuration();
            alreadyPlayed = mTclVideoView.getCurrentPosition();
        } else {
            durationTime = mNeVideoView.getDuration();
            alreadyPlayed = mNeVideoView.getCurrentPosition();
        }

        if ((durationTime > 0) && (alreadyPlayed >= 0)) {
            SharedPreferences info = getSharedPreferences("video_play_history", MODE_PRIVATE);
            SharedPreferences.Editor ed = info.edit();
            ed.putLong(coursePlayKey, alreadyPlayed);
            ed.putLong(courseDurationKey, durationTime);
            ed.commit();
        }
    }

    private void play() {
        if (mMediaType.equals("livestream")) {
            // For live on "android" or "tcl" with an rtmp URL, the relay pulls the real stream and
            // the view plays the local HTTP URL. Every other case passes the URL to the view
            // directly with mStartOffset.
            if ((mUsePlayer.equals("tcl") || mUsePlayer.equals("android"))
                    && (mVideoPath.startsWith("rtmp"))) {
                mRtmpJni.rtmpStart(mVideoPath);
                mTclVideoView.setVideoPath(mRtmpHttp);
                mTclVideoView.setLiveStartTime(mLiveStartTime);
                mTclVideoView.setLiveEndTime(mLiveEndTime);
                mTclVideoView.requestFocus();
                mTclVideoView.start();
            } else if (mUsePlayer.equals("tcl") || mUsePlayer.equals("android")) {
                mTclVideoView.setVideoPath(mVideoPath, mStartOffset);
                mTclVideoView.setLiveStartTime(mLiveStartTime);
                mTclVideoView.setLiveEndTime(mLiveEndTime);
                mTclVideoView.requestFocus();
                mTclVideoView.start();
            } else {
                mNeVideoView.setVideoPath(mVideoPath, mStartOffset);
                mNeVideoView.setLiveStartTime(mLiveStartTime);
                mNeVideoView.setLiveEndTime(mLiveEndTime);
                mNeVideoView.requestFocus();
                mNeVideoView.start();
            }
        } else { // on demand play
            if (mUsePlayer.equals("tcl") || mUsePlayer.equals("android")) {
                mTclVideoView.setVideoPath(mVideoPath, mStartOffset);
                mTclVideoView.setLiveStartTime(mLiveStartTime);
                mTclVideoView.setLiveEndTime(mLiveEndTime);
                mTclVideoView.requestFocus();
                mTclVideoView.start();
            } else {
                mNeVideoView.setVideoPath(mVideoPath, mStartOffset);
                mNeVideoView.setLiveStartTime(mLiveStartTime);
                mNeVideoView.setLiveEndTime(mLiveEndTime);
                mNeVideoView.requestFocus();
                mNeVideoView.start();
            }
        }
    }

    private void startPlayVideo() {
        // Stops the countdown ticker, since playback replaces the wait screen.
        stopLiveStartTimer();
        if (!mMediaType.equals("livestream")) { // on demand video
            mStartOffset = getPlayHistoryTime();
            mTotalDuration = getVideoDuration();

            // Without a saved duration no resume is offered, and any saved position is ignored.
            if (mTotalDuration <= 0) {
                mTotalDuration = 0;
                mStartOffset = 0;
            }

            Log.d(TAG, "startoffset: " + mStartOffset + ", " + mTotalDuration);

            // Resume is offered past 5 s played with more than 10 s left. Example: 120000 of
            // 600000 ms asks; 595000 of 600000 leaves 5000 < 10000 and starts from 0. Confirm
            // keeps the offset, cancel plays from 0.
            if ((mStartOffset > 5*1000) && (mTotalDuration-mStartOffset > 10*1000)) {
                View.OnClickListener okListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        play();
                    }
                };
                View.OnClickListener cancelListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mStartOffset = 0;
                        play();
                    }
                };
                ConfirmCancelDialog tips = new ConfirmCancelDialog(this, mContext.getResources().getString(R.string.tips),
                        mContext.getResources().getString(R.string.play_start_from_pre_pos), okListener, cancelListener);
                tips.setCancelable(false);
                tips.show();
            } else {
                mStartOffset = 0;
                play();
            }
        } else { // live stream
            mStartOffset = 0;
            play();
            // Live shows the title overlay for 10 s and starts the heart-beat loop; removing first
            // keeps a single loop running.
            mMediaController.show(10000, TclMediaController.SHOW_TYPE_SHOW_TITLE);
            mCommunicateThread.mComThreadHandler.removeMessages(TCLPlayerMessage.TCLPLAYER_MSG_HEART_BEAT);
            mCommunicateThread.mComThreadHandler.sendEmptyMessage(TCLPlayerMessage.TCLPLAYER_MSG_HEART_BEAT);
        }
    }

    /* called when the user leaves the activity, e.g. by pressing home */
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        Log.d(TAG, "press home ...");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            Log.d(TAG, "main-keycode: " + keyCode);
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                case KeyEvent.KEYCODE_ESCAPE:
                    Log.d(TAG, "player exit");
                    if (mUsePlayer.equals("tcl") || mUsePlayer.equals("android")) {
                        mTclVideoView.clearFocus();
                    } else {
                        mNeVideoView.clearFocus();
                    }
                    finish();
                    // Setting the stop flag at once makes both handlers ignore anything still
                    // queued while the activity finishes.
                    bStopActivity = true;
                    PlayerActivity.this.overridePendingTransition(R.anim.tcl_live_fade_in, R.anim.tcl_live_fade_out);
                    return true;
            }
        }

        // Keys other than back and escape get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        Log.d(TAG, "PlayerActivity onStop");
        super.onStop();
        bStopActivity = true;
        // Reports a watch-time event only if the controller hid at least once and more than 60 s
        // passed. Seconds are truncated, e.g. 95500 ms sends "95". Lesson name and id are sent
        // together, and only when the lesson id is non-empty.
        if (mVideoBeginTime != 0) {
            long stopTime = com.ralsadex.edu.live.util.TimeUtils.getCurrentTime();
            long last_time = stopTime - mVideoBeginTime;
            if (last_time > 60*1000) {
                HashMap<String, String> value = new HashMap<>();
                value.put("course_name", mCourseName);
                value.put("last_time", String.valueOf((int)(last_time/1000)));
                value.put("media_type", mMediaType);
                value.put("user_id", mUserId);
                if (!TextUtils.isEmpty(mCourseId)) {
                    value.put("course_id", mCourseId);
                }
                if (!TextUtils.isEmpty(mLessonId)) {
                    value.put("lesson_name", mLessonName);
                    value.put("lesson_id", mLessonId);
                }
                if (!TextUtils.isEmpty(mVideoId)) {
                    value.put("video_id", mVideoId);
                }

                UserDataCollection.onEventWithParameters(this, "video_duration", value);
            }
        }
    }

    @Override
    protected void onPause() {
        Log.d(TAG, "PlayerActivity onPause " + System.currentTimeMillis());
        super.onPause();

        /* stops the buffering check thread */
        mbCallOnInfo = true;
        // Cleared so the next focus after resuming runs the startup flow again.
        bFirstPlay = false;

        // History is saved while the view still exists, because the view fields are nulled further
        // down.
        savePlayHistory();
        saveRtmpHttpRspType(rtmpRspType);
        if (mCheckFrameTimer != null) {
            mCheckFrameTimer.cancel();
            mCheckFrameTimer = null;
        }

        if (mRtmpJni != null) {
            mRtmpJni.rtmpStop();
        }

        if (mUsePlayer.equals("android") || mUsePlayer.equals("tcl")) {
            if (mTclVideoView != null) {
                // The view is released and dropped; onResume builds a new one.
                mTclVideoView.release_resource();
                mTclVideoView.setVisibility(View.INVISIBLE);
                mTclVideoView = null;
            }
        } else {
            if (mNeVideoView != null) {
                mNeVideoView.release_resource();
                mNeVideoView.setVisibility(View.INVISIBLE);
                mNeVideoView = null;
            }
        }
        Log.d(TAG, "PlayerActivity onPause over " + System.currentTimeMillis());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "PlayerActivity onDestroy");
        // Quitting the looper ends Looper.loop in CommunicateThread and discards its pending
        // messages, including the heart-beat loop.
        if (mCommunicateThread != null) {
            mCommunicateThread.mComThreadHandler.getLooper().quit();
            mCommunicateThread = null;
        }

        stopLiveStartTimer();

        // The trial timer lives until destroy, so a trial keeps counting across pause and resume.
        if (mAuthorizationTimer != null) {
            mAuthorizationTimer.cancel();
            mAuthorizationTimer = null;
        }

        if (mMediaController != null) {
            mMediaController.dismiss();
        }
        mPlayToolbar.setVisibility(View.INVISIBLE);

        // Native relay resources are freed only here; onPause merely stops it.
        if (mRtmpJni != null) {
            mRtmpJni.rtmpDeInit();
            mRtmpJni = null;
        }
        Log.d(TAG, "PlayerActivity onDestroy over");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "PlayerActivity onStart");
        // Lets the handlers accept messages again when the activity returns to the foreground.
        bStopActivity = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "PlayerActivity onResume");
        // A new BufferingThread starts on each resume after the flag is cleared; it watches only
        // TCLVideoView, so with NEVideoView it just sleeps until onPause.
        mbCallOnInfo = false;

        new BufferingThread().start();
        if (mUsePlayer.equals("android") || mUsePlayer.equals("tcl")) {
            initTclVideoView();
        } else {
            initNeVideoView();
        }
    }

    /* do heart-beat/authorization */
    private class CommunicateThread extends Thread {
        /**
         * Posted to from the main thread and from network callbacks; it is null until run() has
         * created it.
         */
        public Handler mComThreadHandler;

        @Override
        public void run() {
            // prepare must come before the Handler is created so the handler binds to this
            // thread's looper; loop then blocks until onDestroy quits it.
            Looper.prepare();

            mComThreadHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    Log.d(TAG, "con msg: " + msg.what);

                    if (bStopActivity) {
                        Log.d(TAG, "exit com thread");
                        return;
                    }

                    switch (msg.what) {
                        case TCLPlayerMessage.TCLPLAYER_MSG_CHECK_LIVE:
                            // Outcomes: not yet in the window shows the not-started tip (stage 2).
                            // Near start or running shows buffering and queues authorization on
                            // this same thread (stage 3). Overdue shows the overdue tip (stage
                            // 11).
                            int bLiveStart = checkLiveStart(90*60*1000); // 1.5hour
                            Log.d(TAG, "checkLive: " + bLiveStart);
                            if (bLiveStart == 0) {
                                mBusinessProcess = 2;
                                mUIHandler.sendEmptyMessage(TCLPlayerMessage.TCLPLAYER_MSG_LIVE_NOT_START);
                            } else if (bLiveStart == 1 || bLiveStart == 2) {
                                mBusinessProcess = 3;
                                mUIHandler.sendEmptyMessage(TCLPlayerMessage.TCLPLAYER_MSG_SHOW_BUFFERING_AND_HIDE_LIVE_WAIT);
                                this.sendEmptyMessage(6);
                            } else {
                                mBusinessProcess = 11;
                                showTips(mContext.getResources().getString(R.string.tips),
                                        mContext.getResources().getString(R.string.live_overdue));
                            }
                            break;
                        case TCLPlayerMessage.TCLPLAYER_MSG_HEART_BEAT:
                            // The sign covers the same four values that are posted. The request is
                            // re-queued every 10 s until the stop flag is set or the looper quits,
                            // and the reply goes to the activity's callback field.
                            Map<String, String> signParams = new HashMap<String, String>();
                            signParams.put("course_id", mCourseId);
                            signParams.put("user_id", mUserId);
                            signParams.put("device_type", mDeviceType);
                            signParams.put("channel_code", mChannelCode);

                            HashMap<String, String> paramMap = new HashMap<String, String>();
                            paramMap.put("user_id", mUserId);
                            paramMap.put("course_id", mCourseId);
                            paramMap.put("device_type", mDeviceType);
                            paramMap.put("channel_code", mChannelCode);
                            paramMap.put("sign", SignUtil.sign(signParams, SignUtil.getSignSecret()));

                            ServiceimRequest.sendPostRequestString(ServiceimConstant.HTTP_HEART_BEAT_URL, paramMap, "live_course_tag", PlayerActivity.this.callback);
                            this.sendEmptyMessageDelayed(TCLPlayerMessage.TCLPLAYER_MSG_HEART_BEAT, 10*1000);
                            break;
                        case 6:
                            // With no network the flow stops at stage 10. Otherwise the check
                            // string from UserAuthorization is posted with the identity fields;
                            // on-demand sends task_type "vod", everything else "live".
                            if (ServiceimUtil.getNetworkState()) {
                                try {
                                    mBusinessProcess = 4;
                                    String checkString = UserAuthorization.getInstence().getTCLSign(mContext,
                                            mChannelCode, mDeviceType, mDeviceMac, mUserToken);
                                    String type = "live";
                                    if (mMediaType.equals("videoondemand")) {
                                        type = "vod";
                                    }
                                    // token is masked, this string is only logged
                                    String paramString = "user_id=" + mUserId + "&device_type=" + mDeviceType
                                            + "&channel_code=" + mChannelCode + "&device_mac=" + mDeviceMac
                                            + "&token=***&operate=tcl_live_play&course_id=" + mCourseId
                                            + "&lesson_id=" + mLessonId + "&task_type=" + type + "&check_string=" + checkString;

                                    Log.d(TAG, "svr: " + ServiceimConstant.HTTP_AUTHORIZATION_URL);
                                    Log.d(TAG, "param: " + paramString);

                                    paramMap = new HashMap<String, String>();
                                    paramMap.put("user_id", mUserId);
                                    paramMap.put("device_type", mDeviceType);
                                    paramMap.put("channel_code", mChannelCode);
                                    paramMap.put("device_mac", mDeviceMac);
                                    paramMap.put("token", mUserToken);
                                    paramMap.put("operate", "tcl_live_play");
                                    paramMap.put("course_id", mCourseId);
                                    paramMap.put("lesson_id", mLessonId);
                                    paramMap.put("task_type", type);
                                    paramMap.put("check_string", checkString);

                                    StringInterface callback = new StringInterface() {
                                        @Override
                                        public void onPrepare() {
                                        }
                                        @Override
                                        public void onSuccess(String result) {
                                            Log.d(TAG, "authorization-1: " + result);
                                            mBusinessProcess = 5;
                                            String lessonUrl = "";
                                            int iCheckRes = authorizationOver(result);

                                            if (iCheckRes == 0) {
                                                try {
                                                    JSONObject jsonObject = new JSONObject(result);
                                                    lessonUrl = jsonObject.getString("lesson_url");
                                                    // A missing or non-positive authorization_duration
                                                    // becomes -1, so no trial timer is armed; a missing
                                                    // lesson_url is caught by the outer try and treated
                                                    // as empty.
                                                    try {
                                                        mAuthorizationDuration = jsonObject.getInt("authorization_duration");
                                                        if (mAuthorizationDuration <= 0) {
                                                            mAuthorizationDuration = -1;
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        mAuthorizationDuration = -1;
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    lessonUrl = "";
                                                }

                                                if ((lessonUrl == null) || (lessonUrl.length() <= 0)) { // null, len <= 0
                                                    mBusinessProcess = 6;
                                                    showTips(mContext.getResources().getString(R.string.authorization_error),
                                                            mContext.getResources().getString(R.string.original_video_url_error));
                                                } else { // not null, len > 0
                                                    EncryptDecrypt encrypt = new EncryptDecrypt(mContext);
                                                    try {
                                                        // If decryption throws, mVideoPath keeps its earlier
                                                        // value, which live and on-demand launches never set
                                                        // in onCreate, so the empty check below then shows
                                                        // the URL error.
                                                        mVideoPath = encrypt.decryptByPublickeyTest(lessonUrl);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    Log.d(TAG, "realVideoPath: " + mVideoPath);

                                                    if ((mVideoPath == null) || (mVideoPath.length() <= 0)) { // null, len <= 0
                                                        mBusinessProcess = 7;
                                                        showTips(mContext.getResources().getString(R.string.authorization_error),
                                                                mContext.getResources().getString(R.string.video_url_error));
                                                    } else {
                                                        // Live marks stage 8 and posts 3; on-demand posts 4.
                                                        // Both lead to startPlayVideo on the main thread.
                                                        if (mMediaType.equals("livestream")) {
                                                            mBusinessProcess = 8;
                                                            mUIHandler.sendEmptyMessage(3);
                                                        } else {
                                                            mUIHandler.sendEmptyMessage(4);
                                                        }
                                                    }
                                                }
                                            } else {
                                                if (iCheckRes == 2) { // update token
                                                    // The refreshed token replaces mUserToken, is stored
                                                    // globally with its expiry, and message 6 is posted
                                                    // again so authorization repeats with the new token.
                                                    ServiceimManager.updateToken(new StringInterface() {

                                                        @Override
                                                        public void onSuccess(String result) {
                                                            GeneralResponse<TokenBean> response = (GeneralResponse) JsonParser.getInstance().parseJson(result,
                                                                    new TypeToken<GeneralResponse<TokenBean>>(){}.getType());
                                                            TokenBean tokenBean = response.getData();
                                                            mUserToken = tokenBean.getToken();
                                                            Global.setToken(mUserToken);
                                                            Global.setExpiredTime(tokenBean.getExpired_time());
                                                            CommunicateThread.this.mComThreadHandler.sendEmptyMessage(6);
                                                        }

                                                        @Override
                                                        public void onFailure(int errorType, Exception e) {
                                                            Log.d(TAG, "onFailure: 更新token 失败：" + errorType);
                                                            if (e != null) {
                                                                Log.d(TAG, "onFailure: 更新token 失败：" + e.toString());
                                                            }
                                                            showTips(mContext.getResources().getString(R.string.authorization_error),
                                                                    mContext.getResources().getString(R.string.update_token_error));
                                                        }

                                                        @Override
                                                        public void onPrepare() {

                                                        }
                                                    });
                                                } else {
                                                    showTips(mContext.getResources().getString(R.string.authorization_error),
                                                            mContext.getResources().getString(R.string.no_authorization));
                                                }

                                            }
                                        }
                                        @Override
                                        public void onFailure(int errorType, Exception e) {
                                            // A transport failure of the authorization request
                                            // ends in the network-or-server tip.
                                            showTips(mContext.getResources().getString(R.string.authorization_error),
                                                    mContext.getResources().getString(R.string.network_or_server_error));
                                        }
                                    };
                                    ServiceimRequest.sendPostRequestString(ServiceimConstant.HTTP_AUTHORIZATION_URL, paramMap, "live_course_tag", callback);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Any exception while building or sending the request marks
                                    // stage 9.
                                    mBusinessProcess = 9;
                                    showTips(mContext.getResources().getString(R.string.authorization_error),
                                            mContext.getResources().getString(R.string.network_or_server_error));
                                }
                            } else {
                                mBusinessProcess = 10;
                                showTips(mContext.getResources().getString(R.string.tips),
                                        mContext.getResources().getString(R.string.network_error));
                            }
                            break;
                        case TCLPlayerMessage.TCLPLAYER_MSG_GET_ADVT_URL:
                            // The ad request signs vod_name, user, device type and channel, the
                            // same four fields that are posted.
                            Map<String, String> advtSignParams = new HashMap<String, String>();
                            advtSignParams.put("vod_name", mVodName);
                            advtSignParams.put("user_id", mUserId);
                            advtSignParams.put("device_type", mDeviceType);
                            advtSignParams.put("channel_code", mChannelCode);

                            // This query string is built only for the log line; the request itself
                            // is sent from paramMap.
                            String testString = "vod_name=" + mVodName + "&user_id=" + mUserId + "&device_type="
                                    + mDeviceType + "&channel_code=" + mChannelCode + "&sign=" + SignUtil.sign(advtSignParams,
                                    SignUtil.getSignSecret());
                            Log.d(TAG, "advt: " + ServiceimConstant.HTTP_GET_ADVT_URL + "?" + testString);
                            paramMap = new HashMap<String, String>();
                            paramMap.put("vod_name", mVodName);
                            paramMap.put("user_id", mUserId);
                            paramMap.put("device_type", mDeviceType);
                            paramMap.put("channel_code", mChannelCode);
                            paramMap.put("sign", SignUtil.sign(advtSignParams, SignUtil.getSignSecret()));

                            StringInterface advtCallback = new StringInterface() {
                                @Override
                                public void onPrepare() {
                                }
                                @Override
                                public void onSuccess(String rsp) {
                                    Log.d(TAG, "advt rsp: " + rsp);
                                    Log.d(TAG, "advt url: " + mVideoPath);
                                    if ((mVideoPath != null) && (mVideoPath.length() > 0)
                                            && (mVideoPath.startsWith("http") || mVideoPath.startsWith("HTTP")
                                            || mVideoPath.startsWith("rtmp") || mVideoPath.startsWith("RTMP"))) {
                                        mUIHandler.sendEmptyMessage(TCLPlayerMessage.TCLPLAYER_MSG_START_ADVT);
                                    } else {
                                        showTips(mContext.getResources().getString(R.string.tips),
                                                mContext.getResources().getString(R.string.video_url_error));
                                    }
                                }
                                @Override
                                public void onFailure(int errorType, Exception e) {
                                    showTips(mContext.getResources().getString(R.string.tips),
                                            mContext.getResources().getString(R.string.get_video_url_error));
                                }
                            };
                            ServiceimRequest.sendPostRequestString(ServiceimConstant.HTTP_GET_ADVT_URL, paramMap, "live_course_tag", advtCallback);
                            break;
                        default:
                            break;
                    }
                }
            };

            Looper.loop();
        }
    }

    /**
     * Heart-beat reply: on a successful response, a true status lowers the volume and a false
     * status restores it. Failures are ignored, and the loop continues because the re-queue
     * happens in the handler.
     */
    StringInterface callback = new StringInterface() {
        @Override
        public void onPrepare() {
        }
        @Override
        public void onSuccess(String jsonStr) {
            Log.d(TAG, "heart-beat : " + jsonStr);
            // Replies arriving after stop are dropped so the volume is not changed once the player
            // has left the foreground.
            if (bStopActivity) {
                return;
            }
            GeneralResponse<PhoneMicBean> response = (GeneralResponse) JsonParser.getInstance().parseJson(jsonStr, new TypeToken<GeneralResponse<PhoneMicBean>>() {
            }.getType());

            if (response.isSuccess()) {
                PhoneMicBean phoneMicBean = response.getData();
                if (phoneMicBean.isStatus()) {
                    AudioUtils.getInstance(getApplicationContext()).volumeDecrement();
                } else {
                    AudioUtils.getInstance(getApplicationContext()).recoveryVolume();
                }
            }

        }

        @Override
        public void onFailure(int errorType, Exception e) {

        }
    };

    /**
     * Makes the toolbar visible and asks the active video view and the toolbar to redraw.
     */
    TclMediaController.OnShownListener mOnShowListener = new TclMediaController.OnShownListener() {
        @Override
        public void onShown() {
            Log.d(TAG, "show playtoolbar");

            mPlayToolbar.setVisibility(View.VISIBLE);
            mPlayToolbar.requestLayout();
            if (mUsePlayer.equals("tcl") || mUsePlayer.equals("android")) {
                mTclVideoView.invalidate();
            } else {
                mNeVideoView.invalidate();
            }
            mPlayToolbar.postInvalidate();

        }
    };

    /**
     * Hides the toolbar. The first hide also stamps the start of watching, so time before the
     * controller first disappears is not counted in onStop.
     */
    TclMediaController.OnHiddenListener mOnHiddenListener = new TclMediaController.OnHiddenListener() {
        @Override
        public void onHidden() {
            Log.d(TAG, "hide playtoolbar");
            mPlayToolbar.setVisibility(View.INVISIBLE);

            if (mVideoBeginTime == 0) {
                mVideoBeginTime = com.ralsadex.edu.live.util.TimeUtils.getCurrentTime ();
            }
        }
    };

    /**
     * Polls TCLVideoView every 800 ms while playing. A sample where either position is still 0
     * only records a baseline. After that, a moved position hides the loading view and a stalled
     * one shows it. Example: 4000 then 4000 shows it; 4000 then 4800 hides it.
     */
    private class BufferingThread extends Thread {
        int prePos = 0;
        int curPos = 0;

        @Override
        public void run() {
            while (!mbCallOnInfo) {
                try {
                    if ((mTclVideoView != null) && (mTclVideoView.isPlaying())) {
                        if ((prePos == 0) || (curPos == 0)) {
                            prePos = mTclVideoView
                                    .getCurrentPosition();
                            curPos = prePos;
                        } else {
                            curPos = mTclVideoView
                                    .getCurrentPosition();
                            if (prePos != curPos) {
                                prePos = curPos;
                                // Messages are sent only when the visibility would actually
                                // change, so steady playback posts nothing.
                                if (mLoadingView.getVisibility() == View.VISIBLE) {
                                    Log.d(TAG, "buffering thread hide");
                                    mUIHandler.sendEmptyMessage(TCLPlayerMessage.TCLPLAYER_MSG_HIDE_BUFFER_VIEW);
                                }
                            } else {
                                if ((mLoadingView.getVisibility() == View.GONE)
                                        || (mLoadingView.getVisibility() == View.INVISIBLE)) {
                                    Log.d(TAG, "buffering thread show");
                                    mUIHandler.sendEmptyMessage(TCLPlayerMessage.TCLPLAYER_MSG_SHOW_BUFFER_VIEW);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Exceptions from the view are printed and polling continues on the next pass.
                    e.printStackTrace();
                }

                // The sleep sets the polling interval; an interrupted sleep is ignored and the
                // loop re-checks the flag.
                try { Thread.sleep(800); } catch (Exception e) { }
            }

            Log.d(TAG, "buffering check thread exit");
        }
    }
}
