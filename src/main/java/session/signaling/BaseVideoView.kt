package session.signaling

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

/**
 * Base of the views that show a shared screen as frames: an image view, since the renderer thread
 * hands each decoded frame to it as a bitmap (setImageBitmap) and the renderer only adds its taps.
 */
open class BaseVideoView(context: Context) : AppCompatImageView(context)
