/*
 * Lays out meeting participants, or a list of numbers, as pages of grid rows in lazy lists where
 * drags are swallowed and flings move whole pages or single items. Each grid splits its list into
 * rows using computeGridSpans, makes every row one LazyColumn item sized to a fraction of the
 * viewport, and lets PagedRow split the row's width into equal slots. customScrollConnection
 * derives the first row of each page with chunkIndices, keeps the current page in saveable state
 * and animates the shared LazyListState to that row. On backward flings or a shrinking list it
 * also passes the shown row range to a callback, which the participant grid turns into client ids
 * for the view model. PagedLazyColumn and PagedLazyRow instead step through participants one item
 * per fling.
 */
package app.meeting.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import colors.AppColors
import com.zoho.meeting.sdk.android.session.SessionViewModel
import kotlinx.coroutines.launch
import app.participants.Participant
import styles.ParticipantBorder
import java.util.Date

/**
 * Timestamps:
 * - initTimestamp is a key of the grid's chunking effect.
 * - visibleTimestamp is updated whenever the visible rows change.
 */
var initTimestamp: String = java.util.Date().toString()
/**
 * Written by both grids' scroll callbacks each time a row range is reported; the composables here
 * only write it.
 */
var visibleTimestamp = java.util.Date().toString()


// First row index of each page; a partial last page is aligned to end on the last row
private fun chunkIndices(size: Int, chunkSize: Int): List<Int> {
    // Adds one entry per full page, then at most one more for a remainder. For example, size 7 and
    // chunkSize 3 give [0, 3, 4], so the last two pages share row 4. Size 0 gives an empty list.
    val result = mutableListOf<Int>()
    val remainder = size % chunkSize
    // The range is empty when size is below chunkSize, so only the remainder branch adds an entry.
    for (i in 1..(size / chunkSize)) {
        if (i == 1) {
            result.add(0)
        } else {
            result.add((i - 1) * chunkSize)
        }
    }

    if (remainder != 0) {
        // Equals size - chunkSize, so the last page ends exactly on the last row; with fewer rows
        // than one page it is 0.
        result.add(maxOf(0, size - remainder - (chunkSize - remainder)))
    }
    return result
}

// Columns per row and rows per page
fun computeGridSpans(gridRows: Int, gridCells: Boolean = false): GridSize {
    // Only a value of exactly 1 takes the first branch; 0, 2 and every other count fall to the
    // else branch. PagedRow splits its width in 2 for a count of 1 and in 3 otherwise, which
    // matches the first GridSize argument chosen here when gridCells is false.
    return if (gridRows == 1) {
        if (gridCells) GridSize(3, 1) else GridSize(2, 3)
    } else {
        if (gridCells) GridSize(1, 3) else GridSize(3, 2)
    }
}

// Consumes every pre-scroll delta unless enabled, which blocks scrolling of the children
fun Modifier.scrollEnabled(enabled: Boolean): Modifier {
    return this.nestedScroll(object : NestedScrollConnection {
        override fun onPreScroll(
            available: Offset,
            source: NestedScrollSource
        ): Offset {
            // Returning available tells nested-scroll dispatch that this node took the whole
            // delta, so scrollables below receive none; flings are not intercepted, since
            // onPreFling keeps its default.
            return if (enabled) Offset.Zero else available
        }
    })
}

@Composable
fun CustomScrollPagedGrid(
    dataList: List<Int>,
    columnCount: Int
) {
    val listState = rememberLazyListState()
    val grid = computeGridSpans(columnCount)
    val columns = grid.columns
    val rows = grid.rows
    // Remembered once, so the first frame uses this chunking until the effect below replaces it;
    // chunked(3) turns 7 values into rows of 3, 3 and 1.
    var chunkedList by remember {
        mutableStateOf(dataList.chunked(columns))
    }

    // Rows reported as visible by the scroll connection
    var indexList by remember {
        mutableStateOf<VisibleRowIndices?>(null)
    }

    // The constant true key adds nothing, so the list is rechunked only when the size, the row or
    // column count, or initTimestamp differ from the last run. A same-sized new dataList keeps the
    // old rows. initTimestamp is a plain var, not snapshot state, so assigning it triggers no
    // recomposition and counts only at the next one.
    LaunchedEffect(true, dataList.size, rows, columns, initTimestamp) {
        chunkedList = dataList.chunked(columns)
    }
    LaunchedEffect(indexList) {
        if (indexList != null) {
            val indices = indexList!!.indices
            try {
                chunkedList.slice(indices.first()..indices.last()).flatten()
            }
            catch (ex: java.lang.Exception) {
                println("Exception")
            }
        }
    }

    // customScrollConnection sees drags and flings before the list does, so the list moves only
    // through its animateScrollToItem calls, which scroll the state directly instead of going
    // through nested-scroll dispatch.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(
                customScrollConnection(
                    dataList.size,
                    columnCount,
                    listState = listState,
                    callback = { visibleIndices ->
                        indexList = VisibleRowIndices(visibleIndices)
                        visibleTimestamp = Date().toString()
                    }
                )
            )
            .padding(2.dp),
        state = listState,
    ) {

        // One item per row, so item indices are row indices and line up with the page starts
        // customScrollConnection computes from the same item and column counts.
        chunkedList.forEachIndexed { index, row ->
            item {
                // With a height of 1/rows of the parent, rows items fill the viewport, so
                // scrolling to a page start shows one whole page; with 2 rows each item takes half
                // the height.
                PagedRow(
                    Modifier
                        .fillMaxWidth()
                        .fillParentMaxHeight(1f / rows),
                    columnCount
                ) {
                    for (value in row) {

                        Box(
                            modifier = Modifier
                                .padding(4.dp)
                                .background(AppColors.gridCellBackground, RoundedCornerShape(10.dp))
                                .border(3.dp, Color.Black, RoundedCornerShape(10.dp))
                                .pointerInput(Unit) {
                                    detectTapGestures()
                                }
                        ) {
                            // index is the row index, not the value's position in dataList.
                            Text(
                                "index $index Hi $value",
                                modifier = Modifier.fillMaxSize(),
                                color = Color.White,
                                textAlign = TextAlign.Center
                            )
                        }

                    }
                }
            }
        }

    }
}

@Composable
fun CustomScrollPagedVerticalGrid(
    viewModel: SessionViewModel,
    participantsList: List<Participant>,
    columnCount: Int
) {
    val listState = rememberLazyListState()
    val grid = computeGridSpans(columnCount)
    val columns = grid.columns
    val rows = grid.rows
    var chunkedList by remember {
        mutableStateOf(participantsList.chunked(columns))
    }
    // derivedStateOf makes the logging effect below restart only when the first visible index
    // changes, not on every pixel of scroll offset.
    val firstVisibleIndex by remember {
        derivedStateOf { listState.firstVisibleItemIndex }
    }

    // Rows reported as visible by the scroll connection
    var indexList by remember {
        mutableStateOf<VisibleRowIndices?>(null)
    }

    // Keyed on the list itself, so a new list with different contents is rechunked even if its
    // size is unchanged.
    LaunchedEffect(true, participantsList, rows, columns) {
        chunkedList = participantsList.chunked(columns)
    }
    // Runs after each reported range: rows from its first to last index are flattened and their
    // client ids sent to the view model. For example, 5 rows, rowsPerPage 2 and start 3 send rows
    // 3 and 4. If the range runs past the last row, as with fewer rows than a page, slice throws
    // and the catch skips the update.
    LaunchedEffect(indexList) {
        if (indexList != null) {
            val indices = indexList!!.indices
            try {
                val participants = chunkedList.slice(indices.first()..indices.last()).flatten()
                viewModel.setVisibleParticipants(participants.map { it.clientId }.toList())
            }
            catch (ex: java.lang.Exception) {
                println("Exception")
            }
        }
    }
    LaunchedEffect(firstVisibleIndex) {
        println("stateChange $firstVisibleIndex")
        println("~~~~~~~ visible items ${ listState.layoutInfo.visibleItemsInfo.map { it.key }.toList() }")
    }

    // Taps on empty list space and on a row both call onTileClicked.
    LazyColumn(
        modifier = Modifier
            .clickable { viewModel.onTileClicked() }
            .fillMaxSize()
            .nestedScroll(
                customScrollConnection(
                    participantsList.size,
                    columnCount,
                    listState = listState,
                    callback = { visibleIndices ->
                        indexList = VisibleRowIndices(visibleIndices)
                        visibleTimestamp = Date().toString()
                    }
                )
            )
            .padding(8.dp),
        state = listState,
    ) {

        chunkedList.forEachIndexed { _, row ->
            item {
                PagedRow(
                    Modifier
                        .fillMaxWidth()
                        .fillParentMaxHeight(1f / rows)
                        .clickable { viewModel.onTileClicked() },
                    columnCount
                ) {
                    for (participant in row) {
                        Box(
                            modifier = Modifier
                                .padding(4.dp)
                                .background(AppColors.gridCellBackground, RoundedCornerShape(10.dp))
                                .border(
                                    3.dp,
                                    ParticipantBorder.borderColor(viewModel.getActiveSpeakerId(), participant.clientId),
                                    RoundedCornerShape(10.dp)
                                )
                                .pointerInput(participant.clientId) {
                                    detectTapGestures(onDoubleTap = {
                                        viewModel.selectParticipant(participant.clientId)
                                    })
                                }
                        ) {
                            ParticipantVideoTile(
                                Modifier.align(Alignment.Center),
                                viewModel.mediaClient.getEglContext(),
                                backgroundColor = Color.Black,
                                participant = participant,
                                isActiveSpeaker = viewModel.getActiveSpeakerId() == participant.clientId,
                                streamState = participant.streamState,
                                tileSize = 100.dp,
                                nameFontSize = 24.sp,
                                onClick = { viewModel.onTileClicked() },
                                onDoubleClick = { viewModel.selectParticipant(participant.clientId) },
                                onOptionsClick = { clientId -> viewModel.openClientOptions(clientId) }
                            )
                        }
                    }
                }
            }
        }

    }
}


@Composable
fun PagedRow(
    modifier: Modifier = Modifier,
    itemCount: Int,
    content:  @Composable () -> Unit

) {
    // Each child is measured to a fixed slot of maxWidth / columns by the full height and placed
    // at slot width × index. For example, maxWidth 900 with 3 columns puts slots at 0, 300 and
    // 600. Integer division leaves spare pixels at the right edge, and any child past the column
    // count is placed beyond the row's width.
    Layout(content = content, modifier = modifier) { measurables, constraints ->
        val columns = if (itemCount == 1) 2 else 3
        val itemConstraints = Constraints.fixed(constraints.maxWidth / columns, constraints.maxHeight)
        val placeables = measurables.mapIndexed { _, measurable -> measurable.measure(itemConstraints) }
        layout(constraints.maxWidth, constraints.maxHeight) {
            placeables.forEachIndexed { index, placeable ->
                placeable.place(placeable.width * index, 0)
            }
        }
    }
}

@Composable
fun PagedLazyColumn(
    viewModel: SessionViewModel
) {

    val coroutineScope = rememberCoroutineScope()
    val lazyListState = rememberLazyListState()
    // A plain local captured by the connection built in the first composition. Later
    // recompositions declare a new variable that the remembered connection never sees, so the
    // counter lasts as long as that connection and is not saved.
    var currentIndex = 0

    val pageTapHandler = remember {
        object : NestedScrollConnection {
            // Consume all drag deltas so that only flings move between items
            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                return available
            }

            /**
             * A negative y velocity (finger moving up) advances one item and a positive one goes
             * back, clamped to the participant list. The animation runs in its own coroutine, so
             * this returns at once. The default result of super is Velocity.Zero, which leaves the
             * velocity to the list, but the list's fling deltas then pass through onPreScroll and
             * are consumed.
             */
            override suspend fun onPreFling(available: Velocity): Velocity {
                if (available.y < 0f) {
                    coroutineScope.launch {
                        // With no participants the bound is -1, so the index stays 0 and
                        // animateScrollToItem(0) still runs.
                        if (currentIndex < viewModel.participants.size - 1) {
                            currentIndex++
                        }
                        lazyListState.animateScrollToItem(currentIndex)
                    }
                } else if (available.y > 0f) {
                    coroutineScope.launch {
                        if (currentIndex > 0) {
                            currentIndex--
                        }
                        lazyListState.animateScrollToItem(currentIndex)
                    }
                }
                return super.onPreFling(available)
            }
        }
    }
    LazyColumn(
        modifier = Modifier.nestedScroll(connection = pageTapHandler),
        state = lazyListState
    ) {
        for (participant in viewModel.participants) {
            item {
                Box(
                    modifier = Modifier
                        .width(123.dp)
                        .padding(2.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(AppColors.gridCellBackground, RoundedCornerShape(10.dp))
                        .border(
                            3.dp,
                            ParticipantBorder.borderColor(viewModel.getActiveSpeakerId(), participant.clientId),
                            RoundedCornerShape(10.dp)
                        )
                        .pointerInput(participant.clientId) {
                            detectTapGestures(onDoubleTap = {
                                viewModel.selectParticipant(participant.clientId)
                            })
                        }
                ) {
                    ParticipantVideoTile(
                        Modifier.align(Alignment.Center),
                        viewModel.mediaClient.getEglContext(),
                        backgroundColor = Color.Black,
                        participant = participant,
                        isActiveSpeaker = viewModel.getActiveSpeakerId() == participant.clientId,
                        streamState = participant.streamState,
                        tileSize = 70.dp,
                        nameFontSize = 24.sp,
                        onClick = { viewModel.onTileClicked() },
                        onDoubleClick = { viewModel.selectParticipant(participant.clientId) },
                        onOptionsClick = { clientId -> viewModel.openClientOptions(clientId) }
                    )
                }
            }
        }
    }
}


@Composable
fun PagedLazyRow(
    viewModel: SessionViewModel
) {

    val coroutineScope = rememberCoroutineScope()
    val lazyListState = rememberLazyListState()
    // Captured the same way as in PagedLazyColumn, so the position persists only while the
    // remembered handler does.
    var currentIndex = 0

    val pageHandler = remember {
        object : NestedScrollConnection {
            // Consume all drag deltas so that only flings move between items
            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                return available
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                // Horizontal version: a negative x velocity (swipe left) moves to the next item
                // and a positive one to the previous; y is ignored.
                if (available.x < 0f) {
                    coroutineScope.launch {
                        if (currentIndex < viewModel.participants.size - 1) {
                            currentIndex++
                        }
                        lazyListState.animateScrollToItem(currentIndex)
                    }
                } else if (available.x > 0f) {
                    coroutineScope.launch {
                        if (currentIndex > 0) {
                            currentIndex--
                        }
                        lazyListState.animateScrollToItem(currentIndex)
                    }
                }
                return super.onPreFling(available)
            }
        }
    }
    LazyRow(
        modifier = Modifier.nestedScroll(connection = pageHandler),
        state = lazyListState
    ) {
        for (participant in viewModel.participants) {
            item {
                Box(
                    modifier = Modifier
                        .width(130.dp)
                        .padding(2.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(AppColors.gridCellBackground, RoundedCornerShape(10.dp))
                        .border(
                            3.dp,
                            ParticipantBorder.borderColor(viewModel.getActiveSpeakerId(), participant.clientId),
                            RoundedCornerShape(10.dp)
                        )
                        .pointerInput(participant.clientId) {
                            detectTapGestures(onDoubleTap = {
                                viewModel.selectParticipant(participant.clientId)
                            })
                        }
                ) {
                    ParticipantVideoTile(
                        Modifier.align(Alignment.Center),
                        viewModel.mediaClient.getEglContext(),
                        backgroundColor = Color.Black,
                        participant = participant,
                        isActiveSpeaker = viewModel.getActiveSpeakerId() == participant.clientId,
                        streamState = participant.streamState,
                        tileSize = 70.dp,
                        nameFontSize = 24.sp,
                        onClick = { viewModel.onTileClicked() },
                        onDoubleClick = { viewModel.selectParticipant(participant.clientId) },
                        onOptionsClick = { clientId -> viewModel.openClientOptions(clientId) }
                    )
                }
            }
        }
    }
}

@Composable
fun customScrollConnection(
    itemCount: Int,
    columns: Int,
    gridCells: Boolean = false,
    listState: LazyListState,
    callback: (List<Int>) -> Unit
) : NestedScrollConnection {
    val coroutineScope = rememberCoroutineScope()
    val grid = computeGridSpans(columns, gridCells)
    val columnsPerRow = grid.columns
    val rowsPerPage = grid.rows
    // Saveable, so after the activity is recreated the page is restored and previousItemCount is
    // nonzero, and the first effect run is treated as a repeat rather than a first load.
    var currentPage by rememberSaveable { mutableStateOf(0) }
    var previousItemCount by rememberSaveable { mutableStateOf(0) }
    // Page starts are row indices. itemCount values chunked by columnsPerRow give ceil(itemCount /
    // columnsPerRow) rows, which chunkIndices splits into pages; 14 items, 3 per row and 2 rows
    // per page give 5 rows and starts [0, 2, 3].
    var pageStartIndices by remember {
        mutableStateOf(chunkIndices((1..itemCount).toList().chunked(columnsPerRow).size, rowsPerPage).toList())
    }

    val scrollToPage = {
        coroutineScope.launch {
            // getOrNull leaves the list where it is when currentPage has no page start, for
            // example when there are no items.
            pageStartIndices.getOrNull(currentPage)?.let { start ->
                listState.animateScrollToItem(start)
            }
        }
    }
    // Like scrollToPage, but once the animation finishes it reports rowsPerPage rows from the page
    // start; start 3 with 2 rows per page reports [3, 4]. The range is not clipped to the row
    // count.
    val scrollToPageAndNotify = {
        coroutineScope.launch {
            pageStartIndices.getOrNull(currentPage)?.let { start ->
                listState.animateScrollToItem(start)
                callback((start until start + rowsPerPage).toList())
            }
        }
    }

    // Also runs on entering composition. The page is clamped first so a shrunk list cannot leave
    // it past the last start; for example, starts [0, 2, 3] becoming [0] move page 2 back to 0.
    // Only a drop in item count notifies the callback, while a first load or growth only scrolls.
    LaunchedEffect(itemCount, rowsPerPage, columnsPerRow) {
        pageStartIndices = chunkIndices((1..itemCount).toList().chunked(columnsPerRow).size, rowsPerPage).toList()
        if (currentPage > pageStartIndices.lastIndex) currentPage = maxOf(0, pageStartIndices.lastIndex)
        if (previousItemCount == 0) {
            scrollToPage()
        } else if (previousItemCount > itemCount) {
            scrollToPageAndNotify()
        } else {
            scrollToPage()
        }
        previousItemCount = itemCount
    }
    // Runs on entering composition and whenever columns changes, scrolling again to the current
    // page start without recomputing the starts.
    LaunchedEffect(columns) {
        scrollToPage()
    }

    // Rebuilt only when rowsPerPage changes. currentPage and pageStartIndices are read through
    // their state objects, so flings see current values. The scroll lambdas, and the callback
    // inside them, are those of the composition that built the object.
    return remember(rowsPerPage) {
        object : NestedScrollConnection {
            // Consume all drag deltas so that only flings change the page
            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                return available
            }

            /**
             * A negative x or y component advances a page; otherwise a positive one goes back, so
             * a diagonal fling with y < 0 and x > 0 counts as forward. Zero velocity changes
             * nothing. Paging stops at the first and last start without wrapping, and only
             * backward flings notify.
             */
            override suspend fun onPreFling(available: Velocity): Velocity {
                if (available.y < 0f || available.x < 0f) {
                    val nextPage = currentPage + 1
                    if (nextPage < pageStartIndices.size) {
                        currentPage = nextPage
                        scrollToPage()
                    }
                } else if (available.y > 0f || available.x > 0f) {
                    val previousPage = currentPage - 1
                    if (previousPage >= 0) {
                        currentPage = previousPage
                        scrollToPageAndNotify()
                    }
                }
                return super.onPreFling(available)
            }
        }
    }
}
