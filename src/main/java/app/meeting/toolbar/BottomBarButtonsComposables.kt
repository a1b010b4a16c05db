package app.meeting.toolbar

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.graphics.path2.GalleryMedia
import com.zoho.meeting.sdk.android.R
import iconset.AppIcons
import icons.ChatIcon
import icons.HandRaiseIcon
import icons.JoinContinuation
import icons.MicrophoneIcon
import icons.ScreenShareIcon
import icons.StageProvider

/**
 * Each public entry point only delegates to a private content function that draws one tinted Icon.
 * Nothing here handles clicks or enabled state, so the caller wraps these in the actual button and
 * wires the action.
 */
object BottomBarButtonsComposables {

    @Composable
    fun chatButton() {
        chatButtonContent()
    }

    @Composable
    fun participantsButton() {
        participantsButtonContent()
    }

    @Composable
    fun muteButton() {
        muteButtonContent()
    }

    @Composable
    fun screenShareButton() {
        screenShareButtonContent()
    }

    @Composable
    fun mainIconButton() {
        mainIconButtonContent()
    }

    @Composable
    fun handRaiseButton() {
        handRaiseButtonContent()
    }

    @Composable
    fun reactionsButton() {
        reactionsButtonContent()
    }

    @Composable
    private fun chatButtonContent() {
        Icon(
            imageVector = ChatIcon.vector(AppIcons.Default),
            contentDescription = stringResource(id = R.string.zuid_crust_chat),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    @Composable
    private fun participantsButtonContent() {
        Icon(
            imageVector = JoinContinuation.vector(AppIcons.Default),
            contentDescription = stringResource(R.string.zuid_crust_participants),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    @Composable
    private fun muteButtonContent() {
        // Sized explicitly to 24.dp. Icons without a size modifier take Icon's default size.
        Icon(
            imageVector = MicrophoneIcon.vector(AppIcons.Default),
            stringResource(R.string.zuid_crust_microphone),
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    @Composable
    private fun screenShareButtonContent() {
        // Sized to 24.dp like the mute icon.
        Icon(
            imageVector = ScreenShareIcon.vector(AppIcons.Default),
            stringResource(R.string.zuid_crust_microphone),
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    @Composable
    private fun mainIconButtonContent() {
        // Draws from the Extended icon set, while every other button uses AppIcons.Default.
        Icon(
            imageVector = GalleryMedia.vector(AppIcons.Extended.Default),
            contentDescription = stringResource(id = R.string.zuid_crust_more),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    @Composable
    private fun handRaiseButtonContent() {
        Icon(
            imageVector = HandRaiseIcon.vector(AppIcons.Default),
            contentDescription = stringResource(R.string.wms_rtc_reaction_raise),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    @Composable
    private fun reactionsButtonContent() {
        // Tinted onSurfaceVariant, unlike the onSurface used by the other icons, so this one
        // renders with lower emphasis. Its description is a fixed literal rather than a string
        // resource.
        Icon(
            imageVector = StageProvider.vector(AppIcons.Default),
            contentDescription = "Open reactions sheet",
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
