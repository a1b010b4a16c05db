/*
 * Lays out meeting participants as tiles in a lazy vertical grid. The column count and each tile's
 * span depend on the participant count and the orientation, so an incomplete last row is widened
 * to fill the width. The composable keeps the first visible index across recreation and snaps
 * flings to rows through a snap provider. After each orientation change it jumps back to that
 * index and moves past a top row that is cut off. Whenever scrolling stops or the list changes it
 * reports the keys of the visible tiles, and it reports an empty list when it leaves composition;
 * taps and long presses become PresentationAction values passed to onAction.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import android.content.res.Configuration
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.autojoin.MemberTile
import app.autojoin.Visibility
import kotlinx.coroutines.delay
import meeting.MeetingMember
import welsarex.ScreenSize
import screen.calculateTileSize
import meeting.ui.theme.tileBackground
import app.audio2.CommonUtil
import app.audio2.createSnapLayoutInfoProvider

// Number of grid columns for the given participant count and orientation.
private fun _computeColumnCount(listSize: Int, orientation: Int): Int {
    // In portrait, up to three tiles stack in one column and more tiles go two per row. In
    // landscape, six columns are the default, so tiles spanning 2 give three per row and tiles
    // spanning 3 give two per row; counts of 3, 6 and 4 instead use plain 3 or 2 columns with span
    // 1.
    return if (orientation == Configuration.ORIENTATION_PORTRAIT) {
        when {
            listSize <= 3 -> 1
            else -> 2
        }
    } else {
        when (listSize) {
            3, 6 -> 3
            4 -> 2
            else -> 6
        }
    }
}

// Number of columns the tile at [index] spans; leftover tiles are widened to fill the last row.
private fun _computeSpan(listSize: Int, index: Int, orientation: Int): Int {
    return when (listSize) {
        3, 4, 6 -> 1
        5 -> if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (index == 4) 2 else 1 // 5th item takes full width
        } else {
            // With five tiles in six columns, indices 0 to 2 span 2 each and form one row of
            // three, and indices 3 and 4 span 3 each and form a row of two.
            if (index == 3 || index == 4) 3 else 2
        }
        else -> if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            when {
                listSize % 2 == 0 || listSize == 1 -> 1 // a tile alone has one column (a span of 2 laid out no tile)
                // For an odd count such as 7 in two columns, indices 0 to 5 fill three rows and
                // index 6 spans both columns.
                index == listSize - 1 -> 2 // Last item takes full width
                else -> 1
            }
        } else {
            // Spans of 2 in six columns give three tiles per row, and the remainder decides how
            // the tail splits. For example, with 7 tiles, indices 0 to 2 form one row and indices
            // 3 to 6 form two rows of two. A single tile (1 % 3 == 1) spans 3 columns, which is
            // half the width.
            when (listSize % 3) {
                0 -> 2
                1 -> if (index >= listSize - 4) 3 else 2 // last four items take 3 columns each
                else -> if (index >= listSize - 2) 3 else 2 // last two items take 3 columns each
            }
        }
    }
}

// The second value is the number of columns that are scrolled as one row.
private fun gridDimensions(orientation: Int): Pair<Int, Int> {
    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
        // Only the second value is read by the composable: 2 in portrait and 3 in landscape.
        return Pair(3, 2)
    }
    return Pair(2, 3)
}

// Offset in the viewport at which a snapped item starts.
private fun centerOffset(configuration: Configuration, layoutSize: Float, itemSize: Float): Float {
    // Portrait centres the item, so an 800 px layout and a 300 px item give 250. Landscape returns
    // the layout midpoint whatever the item size.
    if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
        return layoutSize / 2 - itemSize / 2
    }
    return layoutSize / 2
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TiledGridLayoutV1(
    data: List<MeetingMember>,
    isVideoMuted: Boolean,
    paddingValues: PaddingValues,
    onVisibleGridsChanged: (List<String>) -> Unit,
    toolBarState: Visibility,
    autoWidth: Boolean,
    isToolbarMutated: Boolean,
    onAction: (PresentationAction) -> Unit,
) {
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current

    // This value is saved across recreation such as rotation, so both gridState and the
    // orientation effect can restore the scroll position from it.
    var savedFirstVisibleIndex by rememberSaveable { mutableIntStateOf(0) }

    // The initial index is read only when the grid state is first created.
    val gridState = rememberLazyGridState(savedFirstVisibleIndex)

    // The column count is recomputed only when the participant count or the orientation changes.
    val columns = remember(data.size, configuration.orientation) {
        GridCells.Fixed(_computeColumnCount(data.size, configuration.orientation))
    }

    // The scroll-stop effect reads this to store the current top item.
    val firstVisibleIndex by remember { derivedStateOf { gridState.firstVisibleItemIndex } }

    // The lambda gets the layout size as its receiver and passes it on as layoutSize. The
    // configuration is captured when the provider is built, and the provider is rebuilt on each
    // orientation change.
    val snapLayoutInfoProvider = remember(gridState, configuration.orientation) {
        createSnapLayoutInfoProvider(
            gridState,
            density,
            gridDimensions(configuration.orientation).second,
        ) { itemSize -> centerOffset(configuration, this, itemSize) }
    }
    val flingBehavior = rememberSnapFlingBehavior(snapLayoutInfoProvider)

    // This effect restarts when scrolling starts or stops and when the list changes, but it
    // reports only in the idle case, so nothing is sent mid-fling. Item keys are userIds, so the
    // callback receives the visible participants' ids as strings.
    LaunchedEffect(gridState.isScrollInProgress, data) {
        if (!gridState.isScrollInProgress) {
            onVisibleGridsChanged(
                gridState.layoutInfo.visibleItemsInfo
                    .map { it.key.toString() }
                    .toList()
            )
            savedFirstVisibleIndex = firstVisibleIndex
        }
    }

    // With a Unit key this runs once, and on leaving composition it tells the caller that nothing
    // is visible.
    DisposableEffect(Unit) {
        onDispose {
            onVisibleGridsChanged(emptyList())
        }
    }

    // Restore the saved position after a rotation, then align to the first partly hidden row.
    LaunchedEffect(configuration.orientation) {
        // This also runs on first composition, where it jumps to the saved index, which is 0
        // unless one was saved.
        gridState.scrollToItem(savedFirstVisibleIndex)
        // The visible items are read only after this 100 ms pause that follows the jump.
        delay(100)
        var indexToAnimate: Int? = null
        // Visible items are grouped by the grid's own rows, so each group's first item stands for
        // one row.
        for (row in gridState.layoutInfo.visibleItemsInfo.groupBy { it.row }.values) {
            val firstItem = row.first()
            // A row that starts exactly at the top is already aligned, so nothing is animated.
            if (firstItem.offset.y == 0) {
                break
            }
            // Rows with a negative y are cut off at the top and are skipped, and the first row
            // starting below the top becomes the target. For example, rows at -120 and 380 lead to
            // an animation to the second row's first item.
            if (firstItem.offset.y > 0) {
                indexToAnimate = firstItem.index
                break
            }
        }
        // When no row qualifies, or no items are visible, the position stays as the jump left it.
        indexToAnimate?.let {
            gridState.animateScrollToItem(it)
        }
    }

    // A tap anywhere, including the empty space around the grid, toggles the toolbar without a
    // ripple.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { onAction(PresentationAction.ToggleToolbar) }
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.Center,
    ) {
        // The tile size follows the box constraints, so it is recalculated when the available
        // space changes, not only on rotation.
        val tileSize by remember(configuration.orientation, maxWidth, maxHeight, data.size) {
            mutableStateOf(
                calculateTileSize(ScreenSize(maxWidth, maxHeight), configuration.orientation, data.size)
            )
        }

        LazyVerticalGrid(
            columns = columns,
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background),
            state = gridState,
            verticalArrangement = Arrangement.Center,
            horizontalArrangement = Arrangement.Center,
            flingBehavior = flingBehavior,
        ) {
            // Keying by userId lets tiles keep their state and animate when members reorder, and
            // the lazy grid rejects duplicate keys. Each span is computed from the size of the
            // whole list.
            itemsIndexed(
                items = data,
                key = { _, item -> item.userId },
                span = { index, _ ->
                    GridItemSpan(_computeSpan(data.size, index, configuration.orientation))
                },
            ) { _, member ->
                val currentMember by rememberUpdatedState(member)
                // Padding comes before background and border, which leaves a 3 dp gap between
                // tiles inside the fixed tile size, and the border colour follows member.speaking.
                // The callbacks read currentMember, so lambdas kept across recompositions act on
                // the latest member data for this key.
                MemberTile(
                    Modifier
                        .animateItem()
                        .width(tileSize.width)
                        .height(tileSize.height)
                        .padding(3.dp)
                        .background(MaterialTheme.colorScheme.tileBackground, RoundedCornerShape(10.dp))
                        .border(2.dp, CommonUtil.borderColor(member.speaking), RoundedCornerShape(10.dp)),
                    isVideoMuted,
                    autoWidth,
                    isToolbarMutated,
                    MaterialTheme.colorScheme.tileBackground,
                    member,
                    viewType = member.viewType,
                    showName = member.speaking,
                    scalingType = member.scaleType,
                    avatarSize = 100.dp,
                    avatarTextSize = 24.sp,
                    expandNameTag = toolBarState == Visibility.VISIBLE,
                    onTap = { onAction(PresentationAction.ToggleToolbar) },
                    onLongPress = {
                        onAction(PresentationAction.ShowParticipantOptionsBottomSheet(currentMember.userId))
                    },
                    onName = { onAction(PresentationAction.UpdateScalingType(currentMember)) },
                    onParticipant = { onAction(PresentationAction.LowerHand(currentMember)) },
                )
            }
        }
    }
}
