package session.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * A banner of the in-session screen: its content in one row on the container colour (at the given
 * alpha), inside the given insets, as wide as its content or the whole width. Nothing is drawn while
 * not visible.
 */
@Composable
fun BaseBanner(
    containerColor: Color,
    alpha: Float = 1f,
    windowInsets: PaddingValues = PaddingValues(0.dp),
    visible: Boolean = true,
    fillMaxWidth: Boolean = false,
    content: @Composable RowScope.() -> Unit,
) {
    if (!visible) return
    Row(
        modifier = Modifier
            .padding(windowInsets)
            .then(if (fillMaxWidth) Modifier.fillMaxWidth() else Modifier)
            .background(containerColor.copy(alpha = containerColor.alpha * alpha), RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}

/** The banner in picture-in-picture: the whole width of the small window, with tighter padding. */
@Composable
fun BasePipBanner(backgroundColor: Color, content: @Composable RowScope.() -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(horizontal = 6.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}

/** A spinning progress indicator followed by its message, as the connection banners show them. */
@Composable
fun progressIndicatorWithString(fontSize: TextUnit, indicatorSize: Dp, text: String, lineHeight: TextUnit) {
    CircularProgressIndicator(
        modifier = Modifier.size(indicatorSize),
        color = MaterialTheme.colorScheme.onSurface,
        strokeWidth = 2.dp,
    )
    Text(
        text = text,
        modifier = Modifier.padding(start = 8.dp),
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = fontSize,
        lineHeight = lineHeight,
    )
}
