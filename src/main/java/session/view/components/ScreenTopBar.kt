/*
 * Draws a full-width top bar, 60dp high, on the surface color: a transparent navigation icon
 * button, then a one-line title that fills the leftover width, then the caller's action content at
 * the end. The title gets a count in parentheses only when count is above one.
 */
package session.view.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun ScreenTopBar(
    title: String,
    count: Int,
    icon: ImageVector = Icons.AutoMirrored.Filled.ArrowBack,
    onNavigation: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {}
) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .height(60.dp)
        .background(MaterialTheme.colorScheme.surface)
        .padding(end = 8.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
) {

    // A click only forwards to onNavigation. The icon defaults to a back arrow, but the content
    // description stays "Back" whatever icon is passed.
    IconButton(
        onClick = { onNavigation() },
        colors = IconButtonDefaults.iconButtonColors(containerColor = Color.Transparent)
    ) {
        Icon(
            imageVector = icon,
            contentDescription = "Back",
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    // Append the count only when there is more than one item
    val displayTitle = if (count > 1) "$title ($count)" else title
    // weight(1f) gives the title all the space left by the button and actions, so a long title
    // ends in an ellipsis rather than pushing the actions away. For example, title "Items" with
    // count 3 shows "Items (3)", while count 1 shows "Items".
    Text(
        text = displayTitle,
        modifier = Modifier
            .weight(1f)
            .padding(end = 8.dp),
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 20.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )

    // Actions run in RowScope after the weighted title, so they sit at the right end.
    actions()
}
