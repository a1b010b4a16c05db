/*
 * Shows the auto-join screen as a modal bottom sheet driven entirely by the view model's
 * AutoJoinScreenState. AutoJoinSheet configures the sheet container, and AutoJoinSheetContent maps
 * the state and the two callbacks onto AutoJoinView.
 */
package autojoin

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.autojoin.AutoJoinView
import app.autojoin.AutoJoinViewModel
import app.meeting.action.BaseModalBottomSheet
import com.zoho.meeting.sdk.android.R
import meeting.ui.theme.ExtendedTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AutoJoinSheet(
    screenState: AutoJoinViewModel.AutoJoinScreenState,
    onJoinClick: () -> Unit,
    onDismissClick: () -> Unit
) {
    // skipPartiallyExpanded opens the sheet straight at full height, and shouldDismissOnBackPress
    // = false keeps the back button from closing it.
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

/**
 * Uses startTimeMs as the countdown target and nextPollAt as the retry time. The countdown shows
 * only when canShowSessionDetail is true, and the Try now and Cancel actions forward directly to
 * the caller's callbacks.
 */
@Composable
private fun AutoJoinSheetContent(
    screenState: AutoJoinViewModel.AutoJoinScreenState,
    onJoinClick: () -> Unit,
    onDismissClick: () -> Unit
) {
    // Every field comes from screenState, so the sheet holds no state of its own. Only the two
    // action labels are resolved here, from string resources.
    AutoJoinView(
        topic = screenState.topic,
        organizerText = screenState.organizerText,
        waitMessage = screenState.waitMessage,
        tryNowLabel = stringResource(id = R.string.zmp_auto_join_try_now),
        cancelLabel = stringResource(id = R.string.zmp_auto_join_cancel),
        targetTime = screenState.startTimeMs,
        retryTime = screenState.nextPollAt,
        onTryNow = onJoinClick,
        onCancel = onDismissClick,
        organizerImageUrl = screenState.organizerImageUrl,
        showCountdown = screenState.canShowSessionDetail
    )
}
