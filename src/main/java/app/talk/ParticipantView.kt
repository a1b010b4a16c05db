/*
 * A ConstraintLayout for one participant tile: it inflates the video_renderer layout and keeps
 * handles to its renderer, overlay, mute icon, name label and crown. The attach, detach, replace
 * and remove methods act on the SurfaceViewRenderer inside the given VideoTrackHolder, not on this
 * view's own renderer field. rootEgl must be assigned before attachTrack, because it supplies the
 * EGL context used to initialize the renderer. The other setters only change visibility, text,
 * scaling or background on the inflated children.
 */
package app.talk

import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.meeting.R
import org.webrtc.EglBase
import org.webrtc.RendererCommon
import org.webrtc.SurfaceViewRenderer

class ParticipantView(context: Context) : ConstraintLayout(context) {

    var rootEgl: EglBase? = null

    var renderer: SurfaceViewRenderer? = null
    private var overlayLayout: LinearLayout? = null
    private var audioMuteIcon: ImageView? = null
    private var nameLabel: TextView? = null
    var crown: ImageView? = null

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.video_renderer, null
        ).also { view ->

            renderer = view.findViewById<SurfaceViewRenderer>(R.id.conferenceVideo)
            overlayLayout = view.findViewById<LinearLayout>(R.id.participantOverlay)
            audioMuteIcon = view.findViewById<ImageView>(R.id.audioMuteIcon)
            nameLabel = view.findViewById<TextView>(R.id.participantName)
            crown = view.findViewById<ImageView>(R.id.participantCrown)

            // addView throws IllegalStateException for a child that already has a parent, so any
            // parent is emptied first.
            clearParentViews(view)

            addView(view)
        }

    }


    /**
     * Removes the holder's renderer as a sink, then releases it; a null holder is ignored.
     */
    fun detachTrack(holder: TalkMediaStream.VideoTrackHolder?) {
        if (holder == null) return

        // A disposed track is not unsunk, but its renderer is still released.
        if (holder.videoTrack.isDisposed()) {
            holder.rendererView.renderer?.release()
            return
        }


        holder .let {
            it.videoTrack.removeSink(it.rendererView.renderer)
        }


        holder .let {
            it.rendererView.renderer?.release()
        }
    }

    /**
     * Empties the whole parent, siblings included; nothing happens if the view is null or its
     * parent is not a ViewGroup.
     */
    private fun clearParentViews(view: View?) {

        if (view == null) return
        (view.parent as? ViewGroup)?.also { group ->
            group.removeAllViews()
        }
    }

    /**
     * Initializes the holder's renderer with rootEgl's context, then adds it as a sink; a null
     * holder or a disposed track is skipped, and an unset rootEgl passes a null context.
     */
    fun attachTrack(holder: TalkMediaStream.VideoTrackHolder?) {

        if (holder == null) return

        if (holder.videoTrack.isDisposed())  return

        holder.let {

            it.rendererView.renderer?.init(rootEgl?.eglBaseContext, null)
        }

        holder.let {
            it.videoTrack.addSink(it.rendererView.renderer)
        }

    }

    /**
     * Detach releases the renderer and attach initializes it again; the disposed check here
     * matters because detachTrack would still release a disposed track's renderer, which
     * attachTrack would then refuse to re-initialize.
     */
    fun replaceTrack(holder: TalkMediaStream.VideoTrackHolder?)  {
        if (holder == null) return

        if (holder.videoTrack.isDisposed())  return

        detachTrack(holder)

        attachTrack(holder)
    }

    /**
     * Behaves exactly as detachTrack, including the release for disposed tracks.
     */
    fun removeTrack(holder: TalkMediaStream.VideoTrackHolder?) {
        detachTrack(holder)
    }

    /**
     * Both scaling methods enable the hardware scaler first; FIT shows the whole frame with
     * borders, while FILL crops it to cover the view.
     */
    fun useFitScaling() {
        renderer?.setEnableHardwareScaler(true)

        renderer?.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
    }

    fun useFillScaling() {
        renderer?.setEnableHardwareScaler(true)

        renderer?.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

    }

    fun setZOrderMediaOverlay(isMediaOverlay: Boolean) {
        renderer?.setZOrderMediaOverlay(isMediaOverlay)
    }

    /**
     * Returns early when the layout had no participantName view.
     */
    fun setUserName(name: String) {
        nameLabel?:return
        nameLabel?.text = name

    }

    fun setAudioMuted(muted: Boolean) {
        if (muted) {
            audioMuteIcon?.visibility = View.GONE
        } else {
            audioMuteIcon?.visibility = View.VISIBLE
        }
    }

    /**
     * Matching is exact and case-sensitive: "participant" hides the crown, "presenter" gets the
     * presenter background, and any other string, even an empty one, shows the crown with the
     * co-host background.
     */
    fun setRole(role: String) {

        if (role.equals("participant")) {

            crown?.visibility = View.GONE

        } else {

            crown?.visibility = View.VISIBLE

            if (role.equals("presenter")) {

                crown?.setBackgroundResource(R.drawable.presenter_bg_color)

            } else {

                crown?.setBackgroundResource(R.drawable.co_host_bg_color)

            }
        }

    }

    /**
     * INVISIBLE keeps the overlay's space in the layout, whereas setOverlayHidden(true) uses GONE
     * and frees it.
     */
    fun setOverlayVisible(visible: Boolean) {
        overlayLayout?:return
        overlayLayout?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setOverlayHidden(hidden: Boolean) {

        overlayLayout?:return

        if (hidden) {

            overlayLayout?.visibility = View.GONE

        } else {

            overlayLayout?.visibility = View.VISIBLE

        }
    }

    /**
     * Passes this view, so it empties this view's parent and removes this tile together with all
     * its siblings.
     */
    fun clearViews() {
        clearParentViews(this)
    }

}
