/*
 * Hosts the whiteboard in a full-size FrameLayout with a FragmentContainerView child, kept as one
 * shared instance made through getOrCreate. showWhiteboard records the resource and client params,
 * then calls loadWhenAttached. That method loads at once if the container is in a window, or else
 * waits on a WhiteBoardAttachListener until it is. The loading and hasLoaded flags block repeat
 * loads for the same resource, and a different resId resets them. release clears the flags,
 * refreshes the board view and drops the shared instance.
 */
package app.meeting.components

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import app.audio2.deviceInfo
import app.whiteboard.Whiteboard

class WhiteBoardView(val mContext: Context) : FrameLayout(mContext) {
    /**
     * Holds the resource requested last; comparing it with the next resId decides whether to
     * reset.
     */
    private var currentResId: String? = null
    private var clientParams: String? = null
    private var container: FragmentContainerView? = null
    /**
     * Set from the start of loadWhenAttached until loadWhiteboard finishes, so a second load
     * cannot start in between.
     */
    private var loading = false
    private var hasLoaded = false

    /**
     * getOrCreate uses this constructor; toInt keeps only the low 32 bits of color, which become
     * the ARGB value.
     */
    constructor(context: Context, color: Long) : this(context) {
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        createContainer()
        setBackgroundColor(color.toInt())
    }

    companion object {
        private const val TAG = "WhiteBoardView"

        @Volatile
        private var instance: WhiteBoardView? = null

        @Synchronized
        fun getOrCreate(context: Context, color: Long): WhiteBoardView =
            instance ?: synchronized(this) {
                instance ?: WhiteBoardView(context, color).also { instance = it }
            }

        @Synchronized
        fun resumeCurrent() {
            instance?.resumeLoad()
        }

        fun release() {
            // The flags are cleared and the board view refreshed before the instance is dropped,
            // so the next getOrCreate builds a new view.
            instance?.reset()
            instance?.stopWhiteboard()
            instance = null
        }
    }

    private fun createContainer() {
        // Any context that is not an Activity throws here, before a container can exist.
        val activity = mContext as? Activity
            ?: throw IllegalStateException("Context must be an Activity")

        container = FragmentContainerView(activity).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            id = View.generateViewId()
        }.also { addView(it) }
    }

    private fun reset() {
        loading = false
        hasLoaded = false
        currentResId = null
    }

    fun stopWhiteboard() {
        // Reads the shared instance's context, which must be an AppCompatActivity or this throws.
        val activity = instance?.mContext as? AppCompatActivity
            ?: throw IllegalStateException("Context must be an Activity")
        Whiteboard.refreshBoardView(activity, container!!.id)
    }

    fun showWhiteboard(resId: String, clientParams: String) {
        // For example, showing "b" after "a" resets the flags, so "b" loads; showing "a" twice
        // does nothing the second time.
        if (currentResId != null && currentResId != resId) {
            reset()
        }

        if (!hasLoaded) {
            hasLoaded = true
            currentResId = resId
            this.clientParams = clientParams
            loadWhenAttached()
        } else if (container == null) {
            createContainer()
            loadWhenAttached()
        }
    }

    private fun loadWhenAttached() {
        if (loading) return

        loading = true
        // When there is no container, loading is cleared so that a later call can try again.
        container?.let { container ->
            if (container.isAttachedToWindow) {
                loadWhiteboard(container)
            } else {
                container.addOnAttachStateChangeListener(
                    WhiteBoardAttachListener(container, this, container)
                )
            }
        } ?: run { loading = false }
    }

    fun loadWhiteboard(container: FragmentContainerView) {
        // The meeting hands the whiteboard SDK its user (signed in or guest) before the board loads.
        Whiteboard.initialize(context, deviceInfo(), WhiteBoardAuthHelper(context, currentResId!!))
        Whiteboard.openBoardInView(
            activity = context as AppCompatActivity,
            viewID = container.id,
            resourceID = currentResId!!,
            isEditable = false,
            customUI = Whiteboard.CustomUI(),
            clientParams = clientParams!!,
        )
        loading = false
    }

    private fun resumeLoad() {
        // Only a load still marked in progress is retried; clearing the flag first lets
        // loadWhenAttached pass its guard.
        if (loading) {
            loading = false
            loadWhenAttached()
        }
    }
}
