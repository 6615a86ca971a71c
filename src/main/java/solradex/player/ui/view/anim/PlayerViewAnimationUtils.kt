package solradex.player.ui.view.anim

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import solradex.player.manager.IPlayerManager

/**
 * A utility object that provides animation functionality for the player view.
 * It contains methods to animate the player view's size and position,
 * allowing it to zoom in or out with smooth transitions.
 */
object PlayerViewAnimationUtils {

    const val TAG = "HomeItemPlayer"

    /**
     * Animates the player view to zoom out to the specified dimensions and position.
     * @param playerManager The [IPlayerManager] instance that manages the player view.
     * @param endWidth The final width of the player view.
     * @param endHeight The final height of the player view.
     * @param endLocationX The final X position of the player view.
     * @param endLocationY The final Y position of the player view.
     * @param listener An [Animator.AnimatorListener] to handle animation events.
     * @param duration The duration of the animation in milliseconds. Default is 600ms.
     * @return The generated [ValueAnimator] instance.
     */
    fun zoomOutViewAnimation(
        playerManager: IPlayerManager,
        endWidth: Int,
        endHeight: Int,
        endLocationX: Float,
        endLocationY: Float,
        listener: Animator.AnimatorListener,
        duration: Long = 600
    ): ValueAnimator {
        val playerRootView = playerManager.getPlayerRootView()
        // The start size is read once, before the animator starts, so each frame interpolates from
        // the size the view had when this was called.
        val startWidth = playerRootView.width
        val startHeight = playerRootView.height

        // Animator to move the player view to the given location
        val animation = ValueAnimator.ofFloat(0f, 1f)
        animation.setDuration(duration)
        animation.addUpdateListener { animation ->
            val value = animation.getAnimatedValue() as Float
            val animateLocationX = endLocationX * value
            val animateLocationY = endLocationY * value
            // At fraction 0.5 from 1920 down to 640 this is 640, so the width becomes 1280. The
            // end size is reached exactly at fraction 1.
            val animatedWidth = (startWidth - endWidth) * value
            val animatedHeight = (startHeight - endHeight) * value
            playerManager.getPlayerDimension().apply {
                // toInt truncates, so intermediate sizes round toward zero. Zoom-out writes only
                // the default (non-fullscreen) fields and clears isFullScreen on every frame.
                this.defaultPlayerWidth = (startWidth - animatedWidth).toInt()
                this.defaultPlayerHeight = (startHeight - animatedHeight).toInt()
                this.isFullScreen = false
                playerManager.setPlayerDimension(this)
            }
            // Translation runs from -endLocationX at fraction 0 to 0 at fraction 1, so the view
            // finishes at its untranslated position.
            playerManager.getPlayerRootView().translationX = -endLocationX + animateLocationX
            playerManager.getPlayerRootView().translationY = -endLocationY + animateLocationY
        }
        // A factor of 2 starts faster and slows more sharply than the default deceleration.
        animation.setInterpolator(DecelerateInterpolator(2.0f))
        // The listener is attached before start() so it also receives onAnimationStart. The
        // returned animator can be cancelled by the caller.
        animation.addListener(listener)
        animation.start()
        return animation
    }

    /**
     * Animates the player view to zoom in to the specified dimensions and position.
     * @param playerManager The [IPlayerManager] instance that manages the player view.
     * @param endWidth The final width of the player view.
     * @param endHeight The final height of the player view.
     * @param endLocationX The final X position of the player view.
     * @param endLocationY The final Y position of the player view.
     * @param listener An [Animator.AnimatorListener] to handle animation events.
     * @param duration The duration of the animation in milliseconds. Default is 600ms.
     * @return The generated [ValueAnimator] instance.
     */
    fun zoomInViewAnimation(
        playerManager: IPlayerManager,
        endWidth: Int,
        endHeight: Int,
        endLocationX: Float,
        endLocationY: Float,
        listener: Animator.AnimatorListener,
        duration: Long = 600
    ): ValueAnimator {
        val playerRootView = playerManager.getPlayerRootView()
        val startWidth = playerRootView.width
        val startHeight = playerRootView.height
        val animation = ValueAnimator.ofFloat(0f, 1f)
        animation.setDuration(duration)
        animation.addUpdateListener { animation ->
            val value = animation.getAnimatedValue() as Float
            val locationX = endLocationX * value
            val locationY = endLocationY * value
            val animatedWidth = (startWidth - endWidth) * value
            val animatedHeight = (startHeight - endHeight) * value
            playerManager.getPlayerDimension().apply {
                // Zoom-in writes only the full-size fields and sets isFullScreen on every frame.
                this.fullPlayerWidth = (startWidth - animatedWidth).toInt()
                this.fullPlayerHeight = (startHeight - animatedHeight).toInt()
                this.isFullScreen = true
                playerManager.setPlayerDimension(this)
            }
            // Translation runs from 0 to endLocationX, the reverse direction of the zoom-out
            // offset.
            playerManager.getPlayerRootView().translationX = locationX
            playerManager.getPlayerRootView().translationY = locationY
        }
        animation.setInterpolator(DecelerateInterpolator(2.0f))

        animation.addListener(listener)
        animation.start()
        return animation
    }
}
