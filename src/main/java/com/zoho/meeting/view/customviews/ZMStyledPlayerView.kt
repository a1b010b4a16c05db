package com.zoho.meeting.view.customviews

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.ui.R
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * The recording player's view: the library's styled player view whose centre controls are dimmed while the video
 * buffers; rewinding stays dimmed at the start of the video.
 */
class ZMStyledPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StyledPlayerView(context, attrs) {

    fun setButtonDimmed(dimmed: Boolean, position: Long) {
        val alpha = if (dimmed) 0.5f else 1f
        findViewById<android.view.View>(R.id.exo_play_pause)?.alpha = alpha
        findViewById<android.view.View>(R.id.exo_ffwd_with_amount)?.alpha = alpha
        findViewById<android.view.View>(R.id.exo_rew_with_amount)?.alpha = if (position == 0L) 0.5f else alpha
    }
}
