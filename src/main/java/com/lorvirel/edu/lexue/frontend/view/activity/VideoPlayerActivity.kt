/*
 * Plays one fixed test stream. onCreate sets the layout and calls init, which gets a test player
 * manager from PlayerManagerFactory, registers the callback, attaches the root view and starts a
 * one-item playlist. The lifecycle methods then drive the manager: onPause stops playback,
 * onResume resumes only after a pause, and onDestroy unregisters, releases and drops it.
 */
package com.lorvirel.edu.lexue.frontend.view.activity

import android.os.Bundle
import android.util.Log
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.models.MediaModel
import com.lorvirel.edu.lexue.frontend.player.PlayerManagerFactory
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.cell.PlayerTypeDataAdapter

import solradex.player.logging.PLog
import solradex.player.manager.DefaultPlayerManagerCallback
import solradex.player.manager.IPlayerManager

class VideoPlayerActivity : FragmentActivity() {
    /**
     * Set in initPlayerManager and set to null in onDestroy, so every later use goes through safe
     * calls.
     */
    private var playerManager: IPlayerManager? = null
    /**
     * Separates the first onResume after onCreate, where playVideo has already started playback,
     * from a return after onPause.
     */
    private var isPaused = false
    /**
     * Both overrides only delegate to the default callback.
     */
    private var playManagerCallback: DefaultPlayerManagerCallback? = object : DefaultPlayerManagerCallback() {
        override fun onPlayerProgressChanged(currentPosition: Long, duration: Long) {
            super.onPlayerProgressChanged(currentPosition, duration)
        }

        override fun onNoSeriesCanPlay(next: Boolean) {
            super.onNoSeriesCanPlay(next)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置布局文件
        setContentView(R.layout.activity_video_player)
        Toast.makeText(this, "dshfgbyusgfyudas", Toast.LENGTH_LONG).show()
        init()
    }



    private fun init() {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "$this###-----------init--------->>>>>")
        }
        // 初始化PlayerManager
        initPlayerManager()
    }

    /**
     * The callback and root view are set on the manager before playVideo, so playback starts with
     * both in place.
     */
    private fun initPlayerManager() {
        playerManager = PlayerManagerFactory.generateTestVideoPlayerManager(this)
        playerManager?.registerPlayerManagerCallback(playManagerCallback)
        playerManager?.setPlayerRootView(findViewById<RelativeLayout>(R.id.video_player_root_view))
        // 设置播放器的播放地址
        val playURLs: MutableList<MediaModel> = ArrayList<MediaModel>()
        val playURL = MediaModel()
        playURL.setPlayURL("http://media.example/m3u8/sample/video.m3u8")
        playURLs.add(playURL)


        val videoPlay = PlayerTypeDataAdapter.generatePlayVideo(playURLs)
        playerManager?.playVideo(videoPlay)
    }



    override fun onResume() {
        super.onResume()
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "$this###-----------onResume--------->>>>>")
        }
        if (isPaused) {
            playerManager?.resume()
        }
        isPaused = false
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "$this###-----------onPause--------->>>>>")
        }
        // 停止播放
        playerManager?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "$this###-----------onDestroy--------->>>>>")
        }
        // 释放PlayerManager资源
        playerManager?.unregisterPlayerManagerCallback(playManagerCallback)
        playerManager?.release()
        playerManager = null
        playManagerCallback = null
        findViewById<RelativeLayout>(R.id.video_player_root_view).removeAllViews()
    }

    companion object {
        private const val TAG = "PlayerManager"
    }
}
