/*
 * Lays out the meeting's participants as tiles in a scrolling, snapping grid. columnSpanFor sets
 * how many cells each row has and tileIndexSpan how many cells each tile takes, both by
 * participant count and orientation, and TiledGridLayout passes them to a LazyVerticalGrid.
 * Effects report the keys of visible tiles to SurfaceRendererManager and the view model once
 * scrolling stops, restore the saved scroll position when orientation changes, and release
 * renderers when the layout leaves composition. Each tile holds a SurfaceViewRenderer only while
 * it is among the visible items and the grid is still.
 */
package welsarex

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.zoho.meeting.sdk.android.session.SessionViewModel
import app.audio2.SurfaceRendererManager
import gridkit.TileColors
import gridkit.gridSnapLayoutInfoProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.participants.CustomScrollState
import org.webrtc.SurfaceViewRenderer
import meeting.ui.theme.tileBackground
import app.meeting.components.ParticipantTile

// Number of grid cells per row for the given participant count.
fun columnSpanFor(count: Int, orientation: Int): Int {
    // Portrait uses two columns, except a count of 3, which uses one column so the three tiles
    // stack one per row.
    return if (orientation == Configuration.ORIENTATION_PORTRAIT) {
        if (count == 3) 1 else 2
    } else {
        // Landscape counts 3, 4 and 6 use plain grids (3, 2 and 3 columns, every span 1). All
        // other counts use 6 columns, so tiles of span 2 give rows of three and tiles of span 3
        // give rows of two.
        when (count) {
            3 -> 3
            4 -> 2
            6 -> 3
            else -> 6
        }
    }
}

// Number of grid cells taken by the tile at the given index.
fun tileIndexSpan(count: Int, index: Int, orientation: Int): Int {
    // Spans always fit within columnSpanFor for the same count and orientation, and each row's
    // spans add up to that column count. For example, 5 in landscape gives spans 2,2,2,3,3 over 6
    // columns: a row of three, then a row of two.
    if (count == 3 || count == 4) return 1

    // In portrait, 5 tiles in 2 columns form two full pairs, and the fifth tile (index 4) spans
    // both columns.
    if (count == 5) {
        return if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (index == 4) 2 else 1
        } else {
            if (index == 3 || index == 4) 3 else 2
        }
    }

    if (count == 6) return 1

    // Portrait here always has 2 columns. An even count fills whole pairs, and an odd count gives
    // its last tile the full width. For example, 7 gives three pairs and one wide tile, and 1
    // gives a single wide tile.
    return if (orientation == Configuration.ORIENTATION_PORTRAIT) {
        if (count % 2 == 0) {
            1
        } else {
            if (index == count - 1) 2 else 1
        }
    } else {
        // Landscape here always has 6 columns. The remainder decides how many trailing tiles take
        // span 3 so the last rows hold two tiles each.
        val modulo = count % 3

        if (modulo == 0) {
            2
        } else if (modulo == 1) {
            // With a remainder of 1, the last four tiles form two rows of two. For example, 7
            // gives indices 0–2 span 2 in one row, then indices 3–6 span 3 in two rows.
            if (index < count - 4) 2 else 3
        } else {
            // With a remainder of 2, only the last two tiles share a row. For example, 8 gives two
            // rows of three, then one row of two; 2 gives a single row of two.
            if (index < count - 2) 2 else 3
        }
    }
}

/**
 * In this file only the second value is read, and it is passed to gridSnapLayoutInfoProvider: 2 in
 * portrait, 3 in landscape.
 */
fun gridSizePair(orientation: Int): Pair<Int, Int> {
    return if (orientation == Configuration.ORIENTATION_PORTRAIT) {
        3 to 2
    } else {
        2 to 3
    }
}

@Composable
fun TiledGridLayout(
    viewModel: SessionViewModel,
    paddingValues: PaddingValues
) {
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current

    val participants = viewModel.participants
    // The saved element is the grid's initial first visible item index, so the grid reopens at the
    // stored position.
    val gridState = rememberLazyGridState(viewModel.gridScrollState.element)

    // derivedStateOf means readers of firstVisibleIndex are notified only when the index changes,
    // not on every scroll pixel.
    val firstVisibleIndex by remember { derivedStateOf { gridState.firstVisibleItemIndex } }

    // This is rebuilt whenever the orientation changes. The lambda turns layoutSize and itemSize
    // into a position: in portrait, layout 800 and item 300 give 250, which centres the item; in
    // landscape the result is half the layout, 400.
    val snapLayoutInfoProvider = remember(gridState, configuration.orientation) {
        gridSnapLayoutInfoProvider(
            gridState,
            density,
            gridSizePair(configuration.orientation).second
        ) { layoutSize, itemSize ->
            if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                layoutSize / 2f - itemSize / 2f
            } else {
                layoutSize / 2f
            }
        }
    }
    val flingBehavior = rememberSnapFlingBehavior(snapLayoutInfoProvider)

    // Report the keys of the tiles on screen once scrolling has stopped
    LaunchedEffect(gridState.isScrollInProgress) {
        // This effect restarts every time the scroll flag flips, but only reports when scrolling
        // has stopped. The keys are clientIds as strings, because the item key is
        // participant.clientId.
        if (!gridState.isScrollInProgress) {
            SurfaceRendererManager.updateVisibleKeys(
                gridState.layoutInfo.visibleItemsInfo.map { it.key.toString() }
            )
        }
    }

    // With a Unit key this runs only when the whole layout leaves composition. It notifies the
    // view model first, then releases every renderer.
    DisposableEffect(Unit) {
        onDispose {
            viewModel.onTiledGridDisposed()
            SurfaceRendererManager.releaseAll()
        }
    }

    // The effect restarts when any key changes. tileEntries.toList() is a snapshot compared by
    // content, so a change to the entries restarts it even if the collection object stays the
    // same.
    LaunchedEffect(
        true,
        firstVisibleIndex,
        viewModel.connectionState,
        participants.size,
        viewModel.tileEntries.toList(),
        gridState.isScrollInProgress
    ) {
        viewModel.updatePage(CustomScrollState(firstVisibleIndex))
        // The page index is saved on every restart, but visible participants are only reported
        // while connected and not scrolling, so the reported list is never a mid-fling one.
        if (viewModel.connectionState.isConnected() && !gridState.isScrollInProgress) {
            viewModel.updateVisibleParticipants(
                gridState.layoutInfo.visibleItemsInfo.map { it.key.toString() }.toList()
            )
        }
    }

    // After a rotation, restore the saved position, then scroll to the first row that starts below the top edge
    LaunchedEffect(configuration.orientation) {
        // This also runs on first composition, not only after rotation. It waits 100 ms before
        // layoutInfo is read below.
        gridState.scrollToItem(viewModel.gridScrollState.element)
        delay(100)
        var indexToAnimate: Int? = null
        // Visible items are split into the grid's own rows. Rows partly scrolled off the top
        // (negative offset) are skipped, and the first row at or below the top edge ends the loop.
        // Rows at y = -120 and 300 animate to the row at 300. A row at 0 is already aligned, so
        // nothing animates.
        for (row in gridState.layoutInfo.visibleItemsInfo.groupBy { it.row }.values) {
            val first = row.first()
            if (first.offset.y == 0) {
                break
            }
            if (first.offset.y > 0) {
                indexToAnimate = first.index
                break
            }
        }
        // No call is made when every row is off the top or the first row is already at offset 0.
        indexToAnimate?.let { gridState.animateScrollToItem(it) }
    }

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        // This is recomputed only when orientation, available size or participant count changes,
        // so tiles keep their size across other recompositions.
        val tileSize by remember(configuration.orientation, maxWidth, maxHeight, participants.size) {
            mutableStateOf(
                calculateTileSize(
                    ScreenSize(maxWidth, maxHeight),
                    configuration.orientation,
                    participants.size
                )
            )
        }

        LazyVerticalGrid(
            columns = GridCells.Fixed(columnSpanFor(participants.size, configuration.orientation)),
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background),
            state = gridState,
            verticalArrangement = Arrangement.Center,
            horizontalArrangement = Arrangement.Center,
            flingBehavior = flingBehavior
        ) {
            // Keying by clientId lets the per-tile remembered renderer and animateItem follow a
            // participant when the list reorders, instead of staying with a position.
            itemsIndexed(
                items = participants,
                key = { _, participant -> participant.clientId },
                span = { index, _ ->
                    GridItemSpan(tileIndexSpan(participants.size, index, configuration.orientation))
                }
            ) { index, participant ->
                Box(
                    modifier = Modifier
                        .animateItem()
                        .width(tileSize.width)
                        .height(tileSize.height)
                        .padding(4.dp)
                        .background(MaterialTheme.colorScheme.tileBackground, RoundedCornerShape(10.dp))
                        .border(
                            2.5.dp,
                            TileColors.borderColor(viewModel.highlightedClientId, participant.clientId),
                            RoundedCornerShape(10.dp)
                        )
                        .pointerInput(Unit) {
                            // A long press selects this participant by clientId, while a tap calls
                            // onTileTapped with no argument.
                            detectTapGestures(
                                onLongPress = { viewModel.onTileLongPressed(participant.clientId) },
                                onTap = { viewModel.onTileTapped() }
                            )
                        },
                    contentAlignment = Alignment.TopEnd
                ) {
                    // This is null until a renderer is acquired, and it is passed to
                    // ParticipantTile as it stands.
                    val renderer = remember { mutableStateOf<SurfaceViewRenderer?>(null) }

                    // Holds a renderer only while the tile is visible and the grid is not scrolling
                    LaunchedEffect(Unit, gridState.isScrollInProgress) {
                        // This runs on entry and whenever the grid starts or stops scrolling, and
                        // only acts when scrolling has stopped. Visibility is checked by the
                        // item's index in the current layout, so a tile composed just outside the
                        // viewport drops its reference, and a visible tile without one acquires a
                        // renderer for its clientId.
                        launch(Dispatchers.Main) {
                            if (!gridState.isScrollInProgress) {
                                val visibleIndices = gridState.layoutInfo.visibleItemsInfo.map { it.index }
                                val isVisible = visibleIndices.contains(index)

                                if (!isVisible) {
                                    renderer.value = null
                                } else if (renderer.value == null) {
                                    // The null check stops a visible tile from acquiring a second
                                    // renderer on each stop of scrolling.
                                    renderer.value = SurfaceRendererManager.acquireRenderer(participant.clientId)
                                }
                            }
                        }
                    }

                    DisposableEffect(Unit) {
                        onDispose {
                            // Only a tile that still holds a renderer calls release, so tiles
                            // whose reference was already cleared make no release call here.
                            if (renderer.value != null) {
                                renderer.value = null
                                SurfaceRendererManager.releaseRendererAsync(participant.clientId)
                            }
                        }
                    }

                    // The icon is clickable for the participant's own tile, or for any tile when
                    // the current attendee's role reports isHost.
                    if (participant.details.showStatusIcon) {
                        TileStatusIcon(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .size(40.dp)
                                .zIndex(10f),
                            isClickable = participant.details.isSelf ||
                                viewModel.getCurrentAttendee()?.role?.isHost() == true,
                            onClick = {
                                if (participant.details.isSelf) {
                                    // Self is checked before host, so a host clicking their own
                                    // icon gets the self action.
                                    viewModel.onSelfStatusIconClicked()
                                } else if (viewModel.getCurrentAttendee()!!.role.isHost()) {
                                    viewModel.onParticipantStatusIconClicked(participant.clientId)
                                }
                            }
                        )
                    }

                    // The tile receives renderer.value directly, so it gets null while this tile
                    // holds no renderer.
                    ParticipantTile(
                        modifier = Modifier.align(Alignment.Center),
                        backgroundColor = MaterialTheme.colorScheme.tileBackground,
                        participant = participant,
                        isHighlighted = viewModel.highlightedClientId == participant.clientId,
                        mediaState = participant.mediaState,
                        avatarSize = 100.dp,
                        nameFontSize = 24.sp,
                        showTileInfo = viewModel.isTileInfoVisible,
                        isSelfPreview = participant.details.isSelf && viewModel.selfTileMode == 0,
                        onTap = { viewModel.onTileTapped() },
                        onLongPress = { viewModel.onTileLongPressed(participant.clientId) },
                        onDoubleTap = { clientId -> viewModel.onTileGesture(clientId, "DOUBLE_TAP") },
                        renderer = renderer.value,
                        isRendererMirrored = viewModel.isRendererMirrored,
                        isRendererZoomed = viewModel.isRendererZoomed
                    )
                }
            }
        }
    }
}
