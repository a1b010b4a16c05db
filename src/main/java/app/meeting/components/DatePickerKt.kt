/*
 * Builds a scrolling hours-and-minutes duration dialog in Compose, plus some date helpers.
 * MeetingDuration turns an optional millisecond limit into hour and minute lists. DurationSelector
 * pads each list with -1 sentinels and keeps the chosen pair. DurationPicker lays out two
 * LazySnapColumn wheels, and each wheel snaps to a row through snapIndex when scrolling stops,
 * then reports the value in its middle row. The OK button hands the pair back through
 * MeetingDuration, which caps the minutes at the limit. The remaining functions format epoch
 * milliseconds and split a Calendar into year-month-day or time triples.
 */
package app.meeting.components

import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.zoho.meeting.sdk.android.R
import kotlinx.coroutines.launch
import utils.msToHoursAndRemainingMinutes
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Draws one wheel row at a fixed size in dp. Values are zero-padded to two digits, so 5 shows as
 * 05. The text must parse as an Int unless it is the -1 sentinel.
 */
@Composable
fun LazyItem(
    text: String,
    sizeX: Float,
    sizeY: Float,
) {
    Box(
        Modifier.size(sizeX.dp, sizeY.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            // -1 entries render as blank rows
            text = if (text == "-1") "" else "%02d".format(text.toInt()),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * A snapping wheel. innerPadding is used as the first visible item index, so with three rows
 * showing, items[innerPadding + 1] starts in the middle row. Items are expected to carry a -1
 * sentinel at each end, so every real value can reach the middle row.
 */
@Composable
internal fun LazySnapColumn(
    modifier: Modifier = Modifier,
    items: List<Int>,
    innerPadding: Int = 0,
    itemHeight: Float = 50f,
    itemWidth: Float = 50f,
    spacerSize: Float = 0f,
    selectionColor: Color = MaterialTheme.colorScheme.primary,
    onSelected: (value: Int) -> Unit,
) {
    val listState =
        rememberLazyListState(
            initialFirstVisibleItemIndex = innerPadding,
        )

    val scrollScopeIndex = rememberCoroutineScope()
    // One row step in pixels, which is the row height plus the spacing between rows; snapIndex
    // needs it to turn an index and an offset into a position.
    val itemHeightPx = with(LocalDensity.current) { (itemHeight + spacerSize).dp.toPx() }

    // Keyed on Unit, this effect starts once and keeps the items and callback from the first
    // composition. The flow first emits false, so the wheel snaps and reports its initial middle
    // value before any user scroll.
    LaunchedEffect(Unit) {
        snapshotFlow { listState.isScrollInProgress }
            .collect { isScrolling ->
                if (!isScrolling) {
                    // Snapping is worked out from the list's own scroll position, so it assumes
                    // every row has the same height.
                    val snapIndex =
                        snapIndex(
                            firstVisibleItemIndex = listState.firstVisibleItemIndex,
                            firstVisibleItemScrollOffset = listState.firstVisibleItemScrollOffset,
                            itemHeight = itemHeightPx,
                            count = items.size,
                        )

                    scrollScopeIndex.launch {
                        listState.scrollToItem(
                            index = snapIndex,
                        )

                        // The selected value sits in the row below the first visible one
                        if (items[snapIndex + 1] != -1) {
                            onSelected(items[snapIndex + 1])
                        }
                    }
                }
            }
    }

    LazyColumn(
        state = listState,
        modifier =
            modifier
                .drawWithContent {
                    drawContent()

                    // The two lines at 50dp and 100dp bracket the middle row of a 150dp-tall
                    // column with 50dp rows and no spacer. They are fixed and do not follow
                    // itemHeight, itemWidth or spacerSize.
                    drawLine(
                        color = selectionColor,
                        start = Offset(2.dp.toPx(), 50.dp.toPx()),
                        end = Offset(48.dp.toPx(), 50.dp.toPx()),
                        strokeWidth = 2.dp.toPx(),
                    )

                    drawLine(
                        color = selectionColor,
                        start = Offset(2.dp.toPx(), 100.dp.toPx()),
                        end = Offset(48.dp.toPx(), 100.dp.toPx()),
                        strokeWidth = 2.dp.toPx(),
                    )
                },
        verticalArrangement = Arrangement.spacedBy(spacerSize.dp),
    ) {
        // Each Int becomes text for LazyItem, which parses it back to format it.
        items(items) { number ->
            LazyItem(
                text = number.toString(),
                sizeX = itemWidth,
                sizeY = itemHeight,
            )
        }
    }
}

@Composable
fun MeetingDuration(
    hours: Int,
    minutes: Int,
    onOpenDurationDialog: () -> Unit = {},
    onSelected: (hours: Int, minutes: Int) -> Unit,
    duration: Long? = null,
) {
    // Defaults with no limit: any hour from 0 to 23 and the quarter hours 0, 15, 30 and 45.
    // limitHours at Int.MAX_VALUE means the minutes are never capped.
    var hoursList = (0..23).toList()
    var minutesList = (0..45).step(15).toList()
    var selectedHours = 0
    var selectedMinutes = minutes
    var limitHours = Int.MAX_VALUE
    var limitMinutes = 0

    if (duration != null) {
        // Milliseconds become whole minutes, truncating: 5,400,000 ms gives 90.
        val totalMinutes = (duration / 1000 / 60).toInt()
        if (totalMinutes <= 60) {
            // With a limit of an hour or less, only hour 0 is offered and a whole-hour start is
            // expressed in minutes. For example, hours 1 and minutes 0 become 60, which the list
            // 0, 15, 30, 45, 60 holds when the limit is 60 minutes; a limit of 50 gives 0, 15, 30,
            // 45.
            selectedMinutes = if (minutes == 0) TimeUnit.HOURS.toMinutes(hours.toLong()).toInt() else selectedMinutes
            hoursList = (0..0).toList()
            minutesList = (0..totalMinutes).step(15).toList()
        } else {
            val time = duration.msToHoursAndRemainingMinutes()
            // Hours run from 0 up to and including the limit's hour part.
            hoursList = (0..time.first.toInt()).toList()
            // Every quarter hour stays on offer; in the limit's own hour the choice is capped at
            // the limit's leftover minutes when it is made.
            limitHours = time.first.toInt()
            limitMinutes = time.second.toInt()
            selectedHours = hours
        }
    } else {
        selectedHours = hours
    }

    // The cap is applied on confirm. With a limit of 2 h 20 min, choosing 2 h 30 min reports 2 h
    // 20 min, while 1 h 45 min passes unchanged.
    DurationSelector(
        hoursList = hoursList,
        minutesList = minutesList,
        currentHours = selectedHours,
        currentMinutes = selectedMinutes,
        onSelected = { h, m -> onSelected(h, if (h < limitHours) m else minOf(m, limitMinutes)) },
        onOpenDurationDialog = onOpenDurationDialog,
    )
}

/**
 * Places the hour and minute wheels side by side, each 150dp tall so that three 50dp rows show.
 * currentHours and currentMinutes are positions in the unpadded lists; each becomes its wheel's
 * first visible index, which puts that value in the middle row.
 */
@Composable
internal fun DurationPicker(
    modifier: Modifier,
    hoursList: List<Int>,
    minutesList: List<Int>,
    currentHours: Int,
    currentMinutes: Int,
    onHoursSelected: (Int) -> Unit,
    onMinutesSelected: (Int) -> Unit,
) {
    Row(
        modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.pzr_hours),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )

        LazySnapColumn(
            modifier = Modifier.height(150.dp),
            items = hoursList,
            onSelected = onHoursSelected,
            innerPadding = currentHours,
        )

        Spacer(
            Modifier.width(20.dp),
        )

        Text(
            text = stringResource(R.string.pzr_mins),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )

        LazySnapColumn(
            modifier = Modifier.height(150.dp),
            innerPadding = currentMinutes,
            items = minutesList,
            onSelected = onMinutesSelected,
        )
    }
}

/**
 * A dialog that holds the picked pair until OK. Cancel and outside dismissal both call
 * onOpenDurationDialog, and OK calls onSelected without closing the dialog itself.
 */
@Composable
fun DurationSelector(
    hoursList: List<Int>,
    minutesList: List<Int>,
    currentHours: Int,
    currentMinutes: Int,
    onSelected: (hours: Int, minutes: Int) -> Unit,
    onOpenDurationDialog: () -> Unit = {},
) {
    // The -1 at each end lets the first and last real values scroll into the middle row. remember
    // has no key, so lists passed on later recompositions are ignored.
    val updatedHoursList by remember {
        mutableStateOf(listOf(-1) + hoursList + listOf(-1))
    }

    val updatedMinutesList by remember {
        mutableStateOf(listOf(-1) + minutesList + listOf(-1))
    }

    // Keyed on the incoming value, so a new currentHours from the caller resets the choice;
    // otherwise it tracks what the hour wheel reports.
    var selectedHours by remember(currentHours) {
        mutableStateOf(currentHours)
    }

    var selectedMinutes by remember(currentMinutes) {
        mutableStateOf(currentMinutes)
    }

    Dialog(
        onDismissRequest = onOpenDurationDialog,
        content = {
            Column(
                modifier =
                    Modifier
                        .widthIn(min = 280.dp, max = 560.dp)
                        .background(
                            color = MaterialTheme.colorScheme.surface,
                            shape = RoundedCornerShape(28.dp),
                        ).clip(RoundedCornerShape(28.dp)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    stringResource(R.string.am_duration),
                    modifier =
                        Modifier
                            .padding(
                                start = 16.dp,
                                top = 16.dp,
                            ).align(Alignment.Start),
                    fontSize = 22.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )

                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 12.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.3f),
                )

                // indexOf on the padded list minus one turns a value into its position in the
                // unpadded list. Hour 3 sits at 4 in [-1, 0, 1, 2, 3, ...], so the wheel starts at
                // index 3 and shows 3 in its middle row.
                DurationPicker(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    hoursList = updatedHoursList,
                    minutesList = updatedMinutesList,
                    currentHours = updatedHoursList.indexOf(selectedHours) - 1,
                    currentMinutes =
                        if (updatedMinutesList.indexOf(selectedMinutes) - 1 < 0) {
                            updatedMinutesList[updatedMinutesList.size - 2]
                        } else {
                            updatedMinutesList.indexOf(selectedMinutes) - 1
                        },
                    onHoursSelected = {
                        selectedHours = it
                    },
                    onMinutesSelected = {
                        selectedMinutes = it
                    },
                )

                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 12.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.3f),
                )

                Row(
                    modifier =
                        Modifier
                            .padding(
                                start = 16.dp,
                                end = 16.dp,
                                bottom = 16.dp,
                            ).align(Alignment.End),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    TextButton(
                        onClick = onOpenDurationDialog,
                    ) {
                        Text(stringResource(R.string.am_cancel))
                    }

                    // OK is disabled when both parts are zero, so a zero duration can't be
                    // confirmed.
                    TextButton(
                        onClick = {
                            onSelected(selectedHours, selectedMinutes)
                        },
                        enabled = selectedHours > 0 || selectedMinutes > 0,
                    ) {
                        Text(stringResource(R.string.am_ok))
                    }
                }
            }
        },
    )
}

// Rounds the scroll position to the nearest item, capped at the last index
fun snapIndex(
    firstVisibleItemIndex: Int,
    firstVisibleItemScrollOffset: Int,
    itemHeight: Float,
    count: Int,
): Int {
    // This is the absolute scroll position in pixels. With itemHeight 150, first index 3 and
    // offset 80 give 530. 530 / 150 truncates to 3, and since the remainder 80 exceeds 75, the
    // result is 4; a remainder of exactly half rounds down.
    val offset = firstVisibleItemIndex * itemHeight + firstVisibleItemScrollOffset
    var index = (offset / itemHeight).toInt()
    if (offset % itemHeight > (itemHeight / 2)) {
        index++
    }

    // With count 0 this returns -1.
    return if (index >= count - 1) {
        count - 1
    } else {
        index
    }
}

/**
 * Formats epoch milliseconds with the locale's best pattern for the skeleton, so field order and
 * separators follow the locale. The formatter's time zone, either the selected one or UTC, decides
 * which wall-clock fields appear.
 */
fun formatDate(
    date: Long,
    skeleton: String,
    locale: Locale,
    selectedTimeZone: TimeZone,
    useSelectedTimeZone: Boolean = true,
): String =
    SimpleDateFormat(
        DateFormat.getBestDateTimePattern(locale, skeleton),
        locale,
    ).apply {
        timeZone =
            if (useSelectedTimeZone) {
                selectedTimeZone
            } else {
                TimeZone.getTimeZone("UTC")
            }
    }.format(
        (
            if (useSelectedTimeZone) {
                // The calendar only carries the millis through; its zone does not change the
                // instant passed to format.
                Calendar.getInstance(selectedTimeZone)
            } else {
                utcCalendar()
            }
        ).apply {
            timeInMillis = date
        }.timeInMillis,
    )

/**
 * Calendar.MONTH counts from 0, so one is added and a January date gives month 1. DATE is the day
 * of the month.
 */
internal fun toYearMonthDay(calendar: Calendar): Triple<Int, Int, Int> =
    Triple(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE))

/**
 * A calendar in UTC, set to the current instant.
 */
fun utcCalendar(): Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

/**
 * HOUR_OF_DAY uses the 24-hour clock, so 3 PM gives 15 rather than 3.
 */
internal fun toTimeTriple(calendar: Calendar): Triple<Int, Int, Int> =
    Triple(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND))
