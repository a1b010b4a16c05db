/*
 * Context-to-player function that ignores its argument and always returns the wrapped player.
 */
package app.meeting.components2

import android.content.Context
import app.meeting.components.VideoPlayer

class FixedValueFunction (private val delegate: VideoPlayer) : (Context) -> VideoPlayer {
    override fun invoke(it: Context): VideoPlayer = delegate
}
