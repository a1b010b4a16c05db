package app.meeting.components

import android.content.res.Configuration
import androidx.compose.runtime.MutableState

/** Remembers the first orientation and hides the reaction once the orientation changes. */
fun ReactionOrientationEffect(
    configuration: Configuration,
    visibleState: MutableState<VisibilityState>,
    orientation: MutableState<Int?>
) {
    if (orientation.value == null) {
        orientation.value = configuration.orientation
    } else {
        if (orientation.value != configuration.orientation) {
            visibleState.value = VisibilityState.Hide
        }
    }
}
