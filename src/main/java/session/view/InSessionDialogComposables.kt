/*
 * Supplies ready-made composable lambdas that the in-session dialogs pass as icon, title and
 * button slots. Each val wraps one content function, and the look of each slot is defined in that
 * function. Most icons are tinted with the current MaterialTheme's onSurfaceVariant colour, so
 * they follow the light or dark scheme; a few keep their own colours or use a fixed colour. The
 * RowScope variants emit an Icon followed by a padded Text, which the caller's row lays out side
 * by side. Functions marked @JvmStatic can also be called directly as static methods from Java,
 * while private ones are reached only through the vals.
 */
package session.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zoho.meeting.sdk.android.R

import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.automirrored.filled.OpenInNew

import androidx.compose.material.icons.outlined.Call
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.material.icons.outlined.CancelPresentation
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Done
import androidx.compose.material.icons.outlined.PersonRemove
import androidx.compose.material.icons.outlined.PresentToAll
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material.icons.outlined.WarningAmber

/**
 * Composable lambdas shared by the in-session dialogs.
 */
object InSessionDialogComposables {

    /**
     * Each val is created once when the object is first accessed, so every caller gets the same
     * lambda instance on every recomposition instead of a fresh one; the lambdas only forward to
     * the functions below, so changing a slot's appearance means editing the matching content
     * function.
     */
    val emptyPlaceholderAIcon: @Composable () -> Unit = { emptyContentA() }
    val doneIcon: @Composable () -> Unit = { doneIconContent() }
    val exitIcon: @Composable () -> Unit = { exitIconContent() }
    val meetingIcon: @Composable () -> Unit = { meetingIconContent() }
    val emptyPlaceholderBIcon: @Composable () -> Unit = { emptyContentB() }
    val paidFeatureIcon: @Composable () -> Unit = { paidFeatureContent() }
    val videoUnmuteIcon: @Composable () -> Unit = { videoUnmuteContent() }
    val exitIconSmall: @Composable () -> Unit = { exitSmallContent() }
    val mutedIcon: @Composable () -> Unit = { mutedContent() }
    val shareIcon: @Composable () -> Unit = { shareIconContent() }
    val shareIconAlt: @Composable () -> Unit = { shareIconAltContent() }
    val stopRecordingLambda: @Composable () -> Unit = { stopRecordingContent() }
    val removeParticipantLambda: @Composable () -> Unit = { removeParticipantContent() }
    val enableCameraLambda: @Composable () -> Unit = { enableCameraContent() }
    val enableCameraAltLambda: @Composable () -> Unit = { enableCameraAltContent() }
    val colorSchemeIcon: @Composable () -> Unit = { colorSchemeContent() }
    /**
     * These three receive the RowScope of the caller's row and pass it on; whatever they emit is
     * placed in that row.
     */
    val rejectAllButton: @Composable (RowScope) -> Unit = { rejectAllContent(it) }
    val acceptAllButton: @Composable (RowScope) -> Unit = { acceptAllContent(it) }
    val buttonTextLambda: @Composable (RowScope) -> Unit = { buttonTextContent(it) }
    val emptyIcon: @Composable () -> Unit = { emptyIconContentA() }
    val emptyIconLambda: @Composable () -> Unit = { emptyIconContentB() }
    val clearLambda: @Composable () -> Unit = { clearContent() }
    val nameLambda: @Composable () -> Unit = { nameContent() }
    val dialIconLambda: @Composable () -> Unit = { dialIconContent() }
    val stopScreenShareIcon: @Composable () -> Unit = { stopScreenShareContent() }
    val screenShareWarningLambda: @Composable () -> Unit = { screenShareWarningContent() }
    val shareIconLambda: @Composable () -> Unit = { screenShareIconContent() }
    val sizedIconLambda: @Composable () -> Unit = { sizedIconContent() }

    @Composable
    private fun emptyContentA() {
    }

    /**
     * Tinting with onSurfaceVariant ties the colour to the active MaterialTheme, so the icon
     * changes with the scheme; most icons here follow this rule.
     */
    @Composable
    private fun doneIconContent() {
        Icon(
            imageVector = Icons.Outlined.Done,
            contentDescription = "Done Icon",
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    /**
     * No size modifier is applied, so the Icon's own default size decides how big it is, while
     * exitSmallContent draws the same vector fixed at 24.dp.
     */
    @Composable
    @JvmStatic
    fun exitIconContent() {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ExitToApp,
            contentDescription = "Exit Icon",
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    /**
     * The drawable is loaded with painterResource and forced to 24.dp so that its intrinsic size
     * does not set the slot size, and the theme tint recolours it.
     */
    @Composable
    @JvmStatic
    fun meetingIconContent() {
        Icon(
            painter = painterResource(R.drawable.ic_meeting_logo),
            contentDescription = "Meeting Icon",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    @Composable
    private fun emptyContentB() {
    }

    /**
     * At 48.dp this icon is twice the 24.dp used by the other explicitly sized icons, making it
     * the largest element any of these lambdas draws.
     */
    @Composable
    @JvmStatic
    fun paidFeatureContent() {
        val painter = painterResource(id = R.drawable.ic_paid_feature)
        // The tint comes from Color.Unspecified instead of the theme, so this icon keeps the same colour in
        // light and dark schemes.
        val tint = Color.Unspecified
        Icon(
            painter = painter,
            contentDescription = "Paid Feature",
            modifier = Modifier.size(48.dp),
            tint = tint
        )
    }

    /**
     * Uses the same vector and tint as enableCameraContent and enableCameraAltContent; only the
     * content description differs.
     */
    @Composable
    private fun videoUnmuteContent() {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_enable_camera),
            contentDescription = "Video Unmute",
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    @Composable
    private fun exitSmallContent() {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ExitToApp,
            contentDescription = "Exit Icon",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    /**
     * The Box has no size modifier, so it wraps its single child and its TopEnd alignment only
     * shows when the caller's constraints make the Box larger than the dot; the child's own
     * align(CenterEnd) overrides TopEnd for that dot, and Color.Red keeps it red in every scheme.
     */
    @Composable
    private fun mutedContent() {
        Box(contentAlignment = Alignment.TopEnd) {
            Icon(
                painter = painterResource(R.drawable.ic_red_dot),
                contentDescription = "Muted",
                modifier = Modifier.align(Alignment.CenterEnd),
                tint = Color.Red
            )
        }
    }

    /**
     * shareIconContent, shareIconAltContent and screenShareIconContent draw identical icons, but
     * each backs its own lambda, so editing one leaves the others unchanged.
     */
    @Composable
    private fun shareIconContent() {
        Icon(
            imageVector = Icons.Outlined.PresentToAll,
            contentDescription = "Share Icon",
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    @Composable
    @JvmStatic
    fun shareIconAltContent() {
        Icon(
            imageVector = Icons.Outlined.PresentToAll,
            contentDescription = "Share Icon",
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    /**
     * Color.Unspecified leaves the vector's own colours untouched instead of recolouring it with
     * the theme.
     */
    @Composable
    private fun stopRecordingContent() {
        val vector = ImageVector.vectorResource(R.drawable.ic_stop_recording)
        Icon(
            imageVector = vector,
            contentDescription = "Stop Recording",
            tint = Color.Unspecified
        )
    }

    @Composable
    private fun removeParticipantContent() {
        Icon(
            imageVector = Icons.Outlined.PersonRemove,
            contentDescription = "Remove Participant",
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    @Composable
    private fun enableCameraContent() {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_enable_camera),
            contentDescription = "Enable camera Icon",
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    /**
     * Identical to enableCameraContent, so the two slots only diverge if one of them is edited.
     */
    @Composable
    private fun enableCameraAltContent() {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_enable_camera),
            contentDescription = "Enable camera Icon",
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    /**
     * A Text, not an icon, in onSurface at 24.sp bold, so it reads as a heading; the literal
     * string is not looked up through stringResource, unlike the button labels below.
     */
    @Composable
    @JvmStatic
    fun colorSchemeContent() {
        Text(
            text = "Color Scheme",
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * The Icon has no tint, so it takes the surrounding LocalContentColor, such as a button's
     * content colour; the 8.dp start padding on the Text keeps a gap after the icon, and the label
     * is localised through stringResource.
     */
    @Composable
    @JvmStatic
    fun rejectAllContent(
        scope: RowScope
    ) {
        Icon(
            imageVector = Icons.Outlined.Cancel,
            contentDescription = "Reject all"
        )
        Text(
            text = stringResource(R.string.reject_all),
            modifier = Modifier.padding(start = 8.dp)
        )
    }

    /**
     * Same layout as rejectAllContent, with the CheckCircle vector and the accept_all string.
     */
    @Composable
    @JvmStatic
    fun acceptAllContent(
        scope: RowScope
    ) {
        Icon(
            imageVector = Icons.Outlined.CheckCircle,
            contentDescription = "Accept all"
        )
        Text(
            text = stringResource(R.string.accept_all),
            modifier = Modifier.padding(start = 8.dp)
        )
    }

    /**
     * Shows only the localised ok label, with no icon in front of it.
     */
    @Composable
    private fun buttonTextContent(
        scope: RowScope
    ) {
        Text(text = stringResource(R.string.ok))
    }

    /**
     * The 2.dp padding on every side adds 4.dp to the icon's width and height; with no tint it
     * follows the surrounding content colour.
     */
    @Composable
    private fun emptyIconContentA() {
        Icon(
            imageVector = Icons.Outlined.Close,
            contentDescription = "",
            modifier = Modifier.padding(2.dp)
        )
    }

    /**
     * Same layout and padding as emptyIconContentA, with the Done vector instead of Close.
     */
    @Composable
    private fun emptyIconContentB() {
        Icon(
            imageVector = Icons.Outlined.Done,
            contentDescription = "",
            modifier = Modifier.padding(2.dp)
        )
    }

    /**
     * Uses the same Cancel vector as rejectAllContent, but with the theme tint and without a
     * label.
     */
    @Composable
    private fun clearContent() {
        Icon(
            imageVector = Icons.Outlined.Cancel,
            contentDescription = "Clear",
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    /**
     * The text gets its style from the surrounding LocalTextStyle and colour, since no style
     * parameters are passed.
     */
    @Composable
    private fun nameContent() {
        Text(text = "Name")
    }

    /**
     * Call vector with the standard theme tint and no size modifier.
     */
    @Composable
    private fun dialIconContent() {
        Icon(
            imageVector = Icons.Outlined.Call,
            contentDescription = "Dial Icon",
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    /**
     * CancelPresentation vector with the standard theme tint.
     */
    @Composable
    private fun stopScreenShareContent() {
        Icon(
            imageVector = Icons.Outlined.CancelPresentation,
            contentDescription = "Stop Screen Share",
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    /**
     * WarningAmber vector with the same onSurfaceVariant tint as the other screen-share icons.
     */
    @Composable
    private fun screenShareWarningContent() {
        Icon(
            imageVector = Icons.Outlined.WarningAmber,
            contentDescription = "Screen Share Warning",
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    @Composable
    private fun screenShareIconContent() {
        Icon(
            imageVector = Icons.Outlined.PresentToAll,
            contentDescription = "Share Icon",
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it;
     * the primary tint sets it apart from the onSurfaceVariant icons.
     */
    @Composable
    @JvmStatic
    fun sizedIconContent() {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.OpenInNew,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
