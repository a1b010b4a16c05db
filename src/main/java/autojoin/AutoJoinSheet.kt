package autojoin

import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.autojoin.AutoJoinView
import app.autojoin.AutoJoinViewModel
import app.meeting.action.BaseModalBottomSheet
import com.zoho.meeting.sdk.android.R2
import meeting.ui.theme.ExtendedTheme

/**
 * Shows the auto-join prompt as a sheet that opens fully, with no drag handle, and that the back
 * button does not close. Join and dismiss go straight to the caller's callbacks.
 */
@Composable
internal fun AutoJoinSheet(
    screenState: AutoJoinViewModel.ScreenState,
    onJoinClick: () -> Unit,
    onDismissClick: () -> Unit
) {
    BaseModalBottomSheet(
        skipPartiallyExpanded = true,
        showDragHandle = false,
        properties = ModalBottomSheetProperties(shouldDismissOnBackPress = false),
        containerColor = ExtendedTheme.colorScheme.bottomSheetBackground,
        content = {
            AutoJoinSheetContent(
                screenState = screenState,
                onJoinClick = onJoinClick,
                onDismissClick = onDismissClick
            )
        }
    )
}

@Composable
private fun AutoJoinSheetContent(
    screenState: AutoJoinViewModel.ScreenState,
    onJoinClick: () -> Unit,
    onDismissClick: () -> Unit
) {
    // Every field comes from screenState, so the sheet holds no state of its own. Only the two
    // image descriptions are resolved here, from string resources.
    AutoJoinView(
        meetingTopic = screenState.topic,
        organizerText = screenState.organizerText,
        hostMessage = screenState.waitMessage,
        hostImageContentDescription = stringResource(id = R2.string.host_image_description),
        organizerImageContentDescription = stringResource(id = R2.string.organizer_image_description),
        startTimeMs = screenState.startTimeMs,
        nextPollAt = screenState.nextPollAt,
        onJoinClick = onJoinClick,
        onDismissClick = onDismissClick,
        organizerImageUrl = screenState.organizerImageUrl,
        canShowSessionDetail = screenState.canShowSessionDetail
    )
}
