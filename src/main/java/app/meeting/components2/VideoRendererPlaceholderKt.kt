/*
 * Chooses what is drawn in place of a participant's video: a centered icon-and-label column for
 * screen-share streams, or the user avatar from UserImageV1 for everyone else. The choice rests
 * only on the user id suffix, so imageUrl, name and role go unused for screen shares.
 */
package app.meeting.components2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ScreenShare
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.meeting.sdk.android.R
import meeting.CallRole

/**
 * Shows a screen-share icon and label for screen-share streams, otherwise the user's avatar. The
 * modifier, size, font size, color and hideCrown only reach the avatar branch.
 */
@Composable
fun VideoRendererPlaceholderV1(
    imageUrl: String,
    name: String,
    role: CallRole,
    userId: String,
    modifier: Modifier,
    size: Float,
    fontSize: TextUnit,
    color: Long,
    hideCrown: Boolean = false,
) {
    // Screen-share streams carry the "_SS" suffix in their user id
    if (userId.endsWith("_SS")) {
        // The column fills the available width and centers its children horizontally; spacedBy
        // with CenterVertically keeps an 8 dp gap between icon and label and centers the pair
        // vertically.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Tinted with the theme's onSurface color, not the color parameter.
            Icon(
                imageVector = Icons.Filled.ScreenShare,
                contentDescription = "Screen Share",
                tint = MaterialTheme.colorScheme.onSurface,
            )
            // The label comes from a string resource, and its 14 sp size ignores fontSize.
            Text(
                text = stringResource(R.string.screen_share_label),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
            )
        }
    } else {
        // Forwards every display parameter unchanged, adding no logic of its own.
        UserImageV1(
            modifier = modifier,
            imageUrl = imageUrl,
            name = name,
            size = size,
            fontSize = fontSize,
            color = color,
            role = role,
            hideCrown = hideCrown,
        )
    }
}
