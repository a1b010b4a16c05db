/*
 * Keeps one PlayerView shared by every caller, so only one ExoPlayer is attached to it at a time.
 * play must run first because it creates the view; playFromUi, pause and the exoPlayer property
 * dereference it with !! and throw before then, while getIsPlaying and getProgress check for null.
 * When play switches players, the one still running is paused and its position is reported to the
 * stored callback.
 */
package com.zoho.shapes.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

object PlayerViewSingleton {

    var shapeId: String = ""
    var playerView: PlayerView? = null
    /**
     * Bound to the main looper, so work posted through it runs on the UI thread.
     */
    private val singletonHandler = Handler(Looper.getMainLooper())
    /**
     * Starts as a no-op and is replaced in play only on the branch where the view already existed.
     */
    var oldCurrentPlayerDataCallback: (isPlay: Boolean, remainingDuration: Long) -> Unit = { _, _ -> }

    fun play(context:Context,shapeId:String,simpleExoPlayer: ExoPlayer, duration: Long, currentPlayerDataCallback: (isPlay: Boolean, remainingDuration: Long) -> Unit){

        // The player attached to the shared view is paused and its callback gets false with the
        // stop position in milliseconds, e.g. false and 4200 for a stop at 4.2 s.
        if (playerView != null){
            val exoPlayer = playerView!!.player as ExoPlayer
            if (exoPlayer.isPlaying) {
                exoPlayer.pause()
                val timeElapsed = exoPlayer.currentPosition
                oldCurrentPlayerDataCallback.invoke(false, timeElapsed)

            }
            oldCurrentPlayerDataCallback = currentPlayerDataCallback
        }
        else {
            // The application context is used so the long-lived view does not hold the caller's
            // context.
            playerView = PlayerView(context.applicationContext)
        }

        // The player is re-attached only when the shape changes; a repeat call for the same shape
        // keeps the attached one.
        if (this.shapeId != shapeId){
            this.shapeId = shapeId
            playerView!!.player = simpleExoPlayer
        }

        // duration is used as the start position in milliseconds, not as a length.
        simpleExoPlayer.seekTo(duration)

        simpleExoPlayer.setPlayWhenReady(true)

        currentPlayerDataCallback.invoke(true,duration)
    }

    fun playFromUi(timeElapsed: Float = 0f){
        val exoPlayer = playerView!!.player as ExoPlayer
        // 0 means keep the current position rather than seek to the start; the fraction is
        // truncated, so 1500.9 seeks to 1500 ms.
        if (timeElapsed != 0f)
            exoPlayer.seekTo(timeElapsed.toLong())
        exoPlayer.setPlayWhenReady(true)
    }

    fun pause(currentPlayerDataCallback: (isPlay: Boolean, remainingDuration: Long) -> Unit){
        val exoPlayer = playerView!!.player as ExoPlayer
        exoPlayer.pause()
        val timeElapsed = exoPlayer.currentPosition
        currentPlayerDataCallback.invoke(false,timeElapsed)
    }

    /**
     * Returns false when no view has been created yet.
     */
    fun getIsPlaying(): Boolean {
        return playerView?.run {
            return (player as ExoPlayer).isPlaying
        } ?: false
    }

    val exoPlayer : ExoPlayer
    get() {
        return playerView!!.player as ExoPlayer
    }

    /**
     * Does nothing, and never calls back, when no view exists.
     */
    fun getProgress(currentPlayerProgress:(currentPosition:Long,duration:Long)->Unit){
        playerView?.run {
            val exo = (playerView!!.player as ExoPlayer)
            currentPlayerProgress.invoke(exo.currentPosition,exo.duration)
        }
    }

    val handler : Handler
    get() {
        return singletonHandler
    }
}
