/*
 * Supplies the icon content for the meeting bottom toolbar buttons: chat, participants,
 * microphone, screen share, more, hand raise and reactions. Each public button function delegates
 * straight to a matching Content function, which draws a single Material Icon with a localized
 * accessibility label and a theme tint. None of these functions takes parameters, holds state or
 * handles clicks, so they render the same icon on every call and stay in step with the current
 * theme.
 */
package app.meeting.toolbar

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.meeting.sdk.android.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.More
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.EmojiEmotions
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.PanTool
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.ScreenShare

object BottomBarButtonsComposables {

    /**
     * Each public entry point only forwards to its Content counterpart. To change what a button
     * shows, edit the Content function.
     */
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
    @JvmStatic
    fun chatButtonContent() {
        Icon(
            imageVector = Icons.Default.Chat,
            contentDescription = stringResource(id = R.string.zuid_crust_chat),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    @Composable
    @JvmStatic
    fun participantsButtonContent() {
        Icon(
            imageVector = Icons.Default.People,
            contentDescription = stringResource(R.string.zuid_crust_participants),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    /**
     * Icon's second positional parameter is contentDescription, so the microphone string here is
     * the accessibility label. The explicit 24.dp size is set only here and in
     * screenShareButtonContent. The others rely on Icon's default size.
     */
    @Composable
    @JvmStatic
    fun muteButtonContent() {
        Icon(
            imageVector = Icons.Default.Mic,
            stringResource(R.string.zuid_crust_microphone),
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    @Composable
    @JvmStatic
    fun screenShareButtonContent() {
        Icon(
            imageVector = Icons.Default.ScreenShare,
            stringResource(R.string.start_screen_share),
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    /**
     * The AutoMirrored variant flips the icon horizontally in right-to-left layouts.
     */
    @Composable
    @JvmStatic
    fun mainIconButtonContent() {
        Icon(
            imageVector = Icons.AutoMirrored.Default.More,
            contentDescription = stringResource(id = R.string.zuid_crust_more),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    @Composable
    @JvmStatic
    fun handRaiseButtonContent() {
        Icon(
            imageVector = Icons.Default.PanTool,
            contentDescription = stringResource(R.string.wms_rtc_reaction_raise),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    /**
     * This is the only icon tinted with onSurfaceVariant rather than onSurface. Its label is a
     * fixed literal instead of a string resource.
     */
    @Composable
    @JvmStatic
    fun reactionsButtonContent() {
        Icon(
            imageVector = Icons.Default.EmojiEmotions,
            contentDescription = "Open reactions sheet",
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
