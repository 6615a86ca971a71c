/*
 * Declares what a player embedded in a cell offers: setting up its manager and view, and playing
 * media assets or a series by position. It also covers full-screen switching with or without
 * animation, lifecycle control from start to release, volume, visibility, and a map of slide items
 * keyed by string.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.cell

import android.view.View
import com.lorvirel.edu.lexue.frontend.models.MediaModel
import com.lorvirel.edu.lexue.frontend.models.slideShow.SlideItem
import java.util.HashMap
import solradex.player.model.IVideoSeries

interface IItemPlayer {

    fun initPlayerManager()

    fun initPlayView(view: View, isFull: Boolean = false)

    fun playVideo(assets: List<MediaModel>)

    fun playSeries(position: Int)

    fun changeToFullScreenAnimation(full: Boolean)

    fun changeToFullScreen(full: Boolean)

    fun getPlayingSeries(): IVideoSeries?

    fun isPlayingSeries(): Boolean

    fun isPlayerEnabled(): Boolean

    fun setPlayerEnabled(isEnabled: Boolean)

    fun start()

    fun stop()

    fun pause()

    fun resume()

    fun release()

    fun setVolume(leftVolume: Float, rightVolume: Float)

    fun setVideoViewVisible(visibly: Boolean)

    fun getPlayIndex(): Int

    fun isPlaying(): Boolean

    val slideDataMap: HashMap<String, SlideItem>
}
