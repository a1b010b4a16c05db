package postsession.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.e3_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.c3_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.e_2
import androidx.compose.ui.graphics.d2_2
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import d6.p0_2
import k6.j_2
import k6.t_2
import meeting.ui.theme.StatusColors

/**
 * Draws one feedback chip and toggles its id in the shared selection list; selectedIds is mutated
 * here, so its owner sees every tap.
 */
class FeedbackChipItemContent(
    private val suggestionIds: List<Int>,
    private val selectedIds: SnapshotStateList<Int>,
) {

    @Composable
    fun ItemContent(scope: LazyGridItemScope, index: Int) {
        // Index must be within suggestionIds, and each id must be a string resource because it is
        // passed to stringResource.
        val suggestionId = suggestionIds[index]
        // Background and border both follow selection, and reading selectedIds as snapshot state
        // recomposes the chip when it toggles.
        val chipModifier = e3_2.i(
            e3_2.g(Modifier, 0.5f),
            c3_2.b,
        )
            .clip(c3_2.l)
            .background(
                color = if (suggestionId in selectedIds) StatusColors.accentDark else d2_2.n,
            )
        val borderColor = StatusColors.infoLight
        val selectedBorderColor = StatusColors.info
        val chipBorder = c3_2.d(
            true,
            suggestionId in selectedIds,
            borderColor,
            selectedBorderColor,
        )
        // The border is clipped to the same shape as the background so the outline matches the
        // fill.
        Box(
            modifier = chipModifier
                .border(
                    chipBorder.width,
                    chipBorder.brush,
                    c3_2.l,
                )
                .clickable {
                    // Toggle: a tap on a selected chip removes it and a tap on an unselected chip
                    // adds it, so an id is never added twice by this handler.
                    if (suggestionId in selectedIds) {
                        selectedIds.remove(suggestionId)
                    } else {
                        selectedIds.add(suggestionId)
                    }
                },
            contentAlignment = e_2.a_2.f,
        ) {
            // One unwrapped line with a marquee, so a long label scrolls instead of wrapping or
            // growing the chip.
            Text(
                text = stringResource(suggestionId),
                modifier = e3_2.g(Modifier, 1f)
                    .padding(horizontal = 4.dp)
                    .basicMarquee(),
                fontSize = 14.sp,
                fontWeight = p0_2.p,
                textAlign = j_2.e,
                overflow = t_2.d,
                softWrap = false,
                maxLines = 1,
            )
        }
    }
}
