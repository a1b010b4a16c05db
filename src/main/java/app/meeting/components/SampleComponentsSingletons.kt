/*
 * Holds ready-made composable lambdas in a singleton, so each lambda is built once and the same
 * instance is passed on every use. Most entries are empty slot fillers. A few draw icons or an
 * image. The last entry assembles a three-row horizontal lazy grid: it reuses lazyGridItem for its
 * square tiles and then appends one wide tile.
 */
package app.meeting.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.w
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import o3.a_2
import w3.ae0_2
import w3.e0_2
import w3.wj0_2

object SampleComponentsSingletons {

    /**
     * The Image sits in an object val, so it is created once and shared by every caller. Its
     * content description is an empty string rather than null.
     */
    val sizedImage: @Composable () -> Unit = {
        Image(
            imageVector = ae0_2.a(a_2.c_2.a),
            contentDescription = "",
            modifier = Modifier.w(50.dp)
        )
    }

    /**
     * Each placeholder lambda emits nothing, so any slot given one stays blank.
     */
    val placeholderOne: @Composable () -> Unit = {}

    val placeholderTwo: @Composable () -> Unit = {}

    val placeholderThree: @Composable () -> Unit = {}

    val placeholderFour: @Composable () -> Unit = {}

    val placeholderFive: @Composable () -> Unit = {}

    val placeholderSix: @Composable () -> Unit = {}

    val placeholderSeven: @Composable () -> Unit = {}

    val placeholderEight: @Composable () -> Unit = {}

    val placeholderNine: @Composable () -> Unit = {}

    val placeholderTen: @Composable () -> Unit = {}

    val placeholderEleven: @Composable () -> Unit = {}

    val placeholderTwelve: @Composable () -> Unit = {}

    val placeholderThirteen: @Composable () -> Unit = {}

    val placeholderFourteen: @Composable () -> Unit = {}

    val placeholderFifteen: @Composable () -> Unit = {}

    val placeholderSixteen: @Composable () -> Unit = {}

    val placeholderSeventeen: @Composable () -> Unit = {}

    val placeholderEighteen: @Composable () -> Unit = {}

    val placeholderNineteen: @Composable () -> Unit = {}

    val placeholderTwenty: @Composable () -> Unit = {}

    val placeholderTwentyOne: @Composable () -> Unit = {}

    val placeholderTwentyTwo: @Composable () -> Unit = {}

    val placeholderTwentyThree: @Composable () -> Unit = {}

    val placeholderTwentyFour: @Composable () -> Unit = {}

    val placeholderTwentyFive: @Composable () -> Unit = {}

    val placeholderTwentySix: @Composable () -> Unit = {}

    /**
     * The RowScope receiver means this lambda can only be passed where Row-scoped content is
     * expected, such as a button content slot.
     */
    val buttonIcon: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = e0_2.a(a_2.c_2.a),
            contentDescription = ""
        )
    }

    val buttonLabelIcon: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = wj0_2.a(a_2.c_2.a),
            contentDescription = ""
        )
    }

    /**
     * The receiver and Int parameter match the itemContent shape that items(count, ...) expects,
     * so the lambda can be passed there directly. aspectRatio(1f) keeps every tile square whatever
     * the row height.
     */
    val lazyGridItem: @Composable LazyGridItemScope.(Int) -> Unit =
        { index ->
            Surface(modifier = Modifier.aspectRatio(1f)) {
                Text("Box $index")
            }
        }

    /**
     * The PaddingValues parameter is not used for layout, because the grid's own padding is fixed
     * at 8.dp.
     */
    val horizontalGrid: @Composable (PaddingValues) -> Unit = {
        Box(modifier = Modifier.f()) {
            // GridCells.Fixed(3) splits the height into three equal rows. Items then fill each
            // column top to bottom before moving right.
            LazyHorizontalGrid(
                rows = GridCells.Fixed(3),
                modifier = Modifier.align(Alignment.f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                contentPadding = PaddingValues(8.dp)
            ) {
                // Indices 0 to 2 fill the first column, and index 3 takes the top row of the
                // second column. That leaves two free rows below it, just enough for the span-2
                // tile that follows.
                items(4, itemContent = lazyGridItem)
                // Wide tile spanning two grid lines; its text shows the outer padding values.
                item(span = { GridItemSpan(2) }) {
                    // Unlike lazyGridItem, this Surface has no aspect ratio, so the tile sizes to
                    // its text.
                    Surface(modifier = Modifier, color = Color.i()) {
                        Text("Box $it")
                    }
                }
            }
        }
    }
}
