/*
 * Shows a one-line banner with a speaking equalizer and the speaker's name, with side insets that
 * depend on orientation and list position. ActiveSpeakerBannerRowV1 works out an end padding from
 * orientation and index and keeps it in state. ActiveSpeakerBannerV1 animates that padding, adds
 * fixed offsets and passes the result to BaseBanner as windowInsets.
 */
package banner

import android.content.res.Configuration.ORIENTATION_PORTRAIT
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.meeting.components.SpeakingEqualizer
import meeting.ui.theme.selectedOverlay
import meeting.ui.theme.transparent
import session.view.BaseBanner

@Composable
internal fun ActiveSpeakerBannerRowV1(index: Int, showBanner: Boolean, speakerName: String?) {
    val configuration = LocalConfiguration.current
    // Seeded with the correct value for the first composition, so the banner starts at the right
    // padding rather than animating from a default; remember has no keys, so later changes come
    // only from the effect below.
    var endPadding by
        remember { mutableIntStateOf(computePadding(configuration.orientation == ORIENTATION_PORTRAIT, index == 0)) }

    // Re-runs when orientation or index changes and writes the new padding into state, which
    // triggers the animated change in ActiveSpeakerBannerV1; without it the remembered value would
    // keep its first result.
    LaunchedEffect(configuration.orientation, index) {
        endPadding = computePadding(configuration.orientation == ORIENTATION_PORTRAIT, index == 0)
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = MaterialTheme.colorScheme.transparent),
        contentAlignment = Alignment.TopStart,
    ) {
        // The transparent box stays empty unless showBanner is true, and ActiveSpeakerBannerV1
        // also draws nothing when speakerName is null.
        if (showBanner) {
            ActiveSpeakerBannerV1(
                speakerId = speakerName,
                endPadding = endPadding.dp,
            )
        }
    }
}

// End padding in dp: only a non-first item in landscape gets the wide padding.
private fun computePadding(isPortrait: Boolean, isFirst: Boolean): Int = when {
    isPortrait -> 8
    isFirst -> 8
    else -> 176
}

@Composable
private fun ActiveSpeakerBannerV1(
    speakerId: String?,
    endPadding: Dp,
) {
    if (speakerId != null) {
        val configuration = LocalConfiguration.current

        // Changes in endPadding move on a medium-stiffness spring; on first composition the value
        // already equals the target, so no animation plays.
        val animatedEndPadding by
            animateDpAsState(
                targetValue = endPadding,
                animationSpec = spring(stiffness = Spring.StiffnessMedium),
                label = "End padding animation",
            )

        BaseBanner(
            containerColor = MaterialTheme.colorScheme.selectedOverlay,
            alpha = 1f,
            windowInsets = if (configuration.orientation == ORIENTATION_PORTRAIT) {
                PaddingValues(horizontal = animatedEndPadding + 80.dp + 16.dp)
            } else {
                PaddingValues(start = 96.dp, end = animatedEndPadding + 80.dp + 16.dp)
            },
            visible = true,
        ) {
            SpeakingEqualizer(
                Modifier,
                maxHeight = 16f,
                barWidth = 2f,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )

            // Long names are cut to one line with an ellipsis.
            Text(
                text = speakerId,
                modifier = Modifier.padding(start = 6.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
