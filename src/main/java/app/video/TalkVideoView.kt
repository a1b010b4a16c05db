/*
 * A renderer view that sets itself as the primary or secondary output of VideoSink proxies and
 * initializes its renderer once per release cycle. Setting a new sink first clears this view from
 * the previous one, so it stays linked to at most one sink of each kind.
 */
package app.video

import android.content.Context
import android.util.AttributeSet

import com.zoho.rtcp_core.rtcp.VideoSink

import org.webrtc.EglBase
import org.webrtc.RendererCommon

import app.meeting4.RendererView
import app.meeting4.RendererEventsAdapter

class TalkVideoView(
    context: Context, attrs: AttributeSet? = null
) : RendererView(context, attrs) {

    private var target: VideoSink? = null
    private var backgroundTarget: VideoSink? = null
    var initiated: Boolean = false

    override fun release() {
        initiated = false
        super.release()
    }

    fun setBackground(proxySink: VideoSink) {
        backgroundTarget?.androidSecondaryTarget = null
        backgroundTarget = proxySink
        proxySink.androidSecondaryTarget = this
    }

    fun setTarget(proxySink: VideoSink) {
        target?.androidTarget = null
        target = proxySink
        proxySink.androidTarget = this
    }

    fun initRenderer(
        context: EglBase.Context?,
        params: RendererParams? = null,
        type: RendererCommon.ScalingType = RendererCommon.ScalingType.SCALE_ASPECT_FILL
    ) {
        // The guard makes repeated calls skip scaling and initialize; release resets it so the
        // view can be set up again. With a null EGL context the flag is still set and initialize
        // never runs.
        if (!initiated) {
            initiated = true
            setScalingType(type)

            context?.let {
                initialize(it, RendererEventsAdapter(params))
            }
        }

        // These two run on every call, whether or not the guard passed.
        fpsReduction = 30f
        setEnableHardwareScaler(true)
    }
}
