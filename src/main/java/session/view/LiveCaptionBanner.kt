/*
 * Renders a live caption as one styled Compose Text with no state of its own, so each new caption
 * string passed in simply redraws it.
 */
package session.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** The latest live caption line (InSessionBottomBannerV1): light text on a dark rounded strip, at most three lines. */
@Composable
fun liveCaptionBanner(liveCaptionData: String) {
    // Modifier order matters: the 16dp padding comes before the background, so the dark strip sits
    // inset from the sides, and the later padding keeps the text 12dp by 8dp inside the rounded
    // strip.
    Text(
        text = liveCaptionData,
        color = Color.White,
        textAlign = TextAlign.Center,
        maxLines = 3,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .background(Color.Black.copy(alpha = 0.7f), RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp)
    )
}
