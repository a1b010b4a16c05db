/*
 * Renders one toggleable feedback chip per grid index. The label is the string resource at
 * suggestionIds[index], and selectedIds is the selection state shared with the caller. A tap adds
 * that id to selectedIds or removes it. Because selectedIds is a snapshot list, the change
 * recomposes the chip with its selected background and border.
 */
package postsession.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import meeting.ui.theme.StatusColors

class FeedbackChipItemContent(
    private val suggestionIds: List<Int>,
    private val selectedIds: SnapshotStateList<Int>,
) {

    @Composable
    fun ItemContent(scope: LazyGridItemScope, index: Int) {
        // index must be below suggestionIds.size or the lookup throws; the same id is used as the
        // string resource for the label.
        val suggestionId = suggestionIds[index]
        // Clipping before the background keeps the fill inside the chip shape. The border below
        // uses that same shape. The chip takes half of the width the grid cell offers.
        val chipModifier = Modifier.fillMaxWidth(0.5f)
            .height(FilterChipDefaults.Height)
            .clip(FilterChipDefaults.shape)
            .background(
                color = if (suggestionId in selectedIds) Color(StatusColors.accentDark.toULong()) else Color.Transparent,
            )
        val borderColor = Color(StatusColors.infoLight.toULong())
        val selectedBorderColor = Color(StatusColors.info.toULong())
        // Only the width and brush of this border are used. They are picked by the selected flag,
        // so the outline switches between the two colours as the id enters or leaves selectedIds.
        val chipBorder = FilterChipDefaults.filterChipBorder(
            enabled = true,
            selected = suggestionId in selectedIds,
            borderColor = borderColor,
            selectedBorderColor = selectedBorderColor,
        )
        Box(
            modifier = chipModifier
                .border(
                    chipBorder.width,
                    chipBorder.brush,
                    FilterChipDefaults.shape,
                )
                .clickable {
                    // The membership test picks the branch. For example, a first tap on an
                    // unselected id adds it, and a second tap removes it. Each write to
                    // selectedIds recomposes the chips that read it.
                    if (suggestionId in selectedIds) {
                        selectedIds.remove(suggestionId)
                    } else {
                        selectedIds.add(suggestionId)
                    }
                },
            contentAlignment = Alignment.Center,
        ) {
            // The text stays on one unwrapped line, and basicMarquee scrolls any label wider than
            // the chip. The horizontal padding keeps the text clear of the border.
            Text(
                text = stringResource(suggestionId),
                modifier = Modifier.fillMaxWidth(1f)
                    .padding(horizontal = 4.dp)
                    .basicMarquee(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )
        }
    }
}
