/*
 * Composes UnpinnedGridLayout with three empty boxes in a plain activity. It records where each
 * box lands in its parent and how wide it is, then compares those positions with a single row of
 * equal cells.
 */
package app.meeting.components

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.round
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The unpinned tile grid: a fixed grid (one row of three cells) lays its tiles side by side in that row. */
@RunWith(RobolectricTestRunner::class)
class UnpinnedGridLayoutTest {
    @Test
    fun fixedGridPlacesItsTilesSideBySide() {
        // These are filled by the layout callbacks. cellWidth keeps the width reported last, which
        // stands for all three boxes because the cells are expected to be equal.
        val positions = arrayOfNulls<IntOffset>(3)
        var cellWidth = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            UnpinnedGridLayout(columns = 1, chunked = false, fixedGrid = true) {
                repeat(3) { index ->
                    Box(Modifier.onGloballyPositioned { positions[index] = it.positionInParent().round(); cellWidth = it.size.width })
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        // With cells of width w, the expected offsets are (0,0), (w,0) and (2w,0). A box that was
        // never positioned stays null and fails the comparison.
        assertEquals(List(3) { IntOffset(it * cellWidth, 0) }, positions.toList())
    }
}
