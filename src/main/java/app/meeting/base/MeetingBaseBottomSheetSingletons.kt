/*
 * Supplies a white 24dp more-options icon as a composable lambda that is built once with the
 * object and reused wherever it is passed.
 */
package app.meeting.base

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.styledIcon
import com.zoho.meeting.sdk.android.R

object MeetingBaseBottomSheetSingletons {

    val meetingBaseBottomSheetLambda: @Composable () -> Unit = {
        MeetingBaseBottomSheetContent()
    }

    @Composable
    private fun MeetingBaseBottomSheetContent() {
        // The size modifier goes through styledIcon first, and the white tint is fixed regardless
        // of theme.
        Icon(
            painter = painterResource(id = R.drawable.ic_more_options),
            contentDescription = "More Options",
            modifier = styledIcon(
                Modifier.size(24.dp)
            ),
            tint = Color.White
        )
    }

}
