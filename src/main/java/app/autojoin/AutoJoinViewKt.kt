/*
 * Draws the screen shown while waiting for a meeting to start, laid out top to bottom: an optional
 * countdown pill and date line, the topic, the organizer's wait text and photo, then a tinted
 * panel with a retry countdown and two equal-width actions. AutoJoinView creates a one-second
 * clock with rememberCurrentTime and passes the State itself to CountdownPill, which reads the
 * value there. RefreshingText runs its own one-second ticker, keyed on the retry deadline.
 * formatTime builds the date string, which is remembered per targetTime, and the two callbacks are
 * handed to AutoJoinAction unchanged.
 */
package app.autojoin

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zoho.meeting.sdk.android.R

import kotlinx.coroutines.delay

import meeting.ui.theme.MeetingTheme
import meeting.ui.theme.autoJoinPanelBackground
import meeting.ui.theme.goldenYellow
import meeting.ui.theme.goldenYellowText
import meeting.ui.theme.organizerPhotoBorder

import app.meeting.components2.UserImageV1

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccessTime

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Both millisecond constants are shared: the minute sets the countdown thresholds, and the second
 * sets the clock tick.
 */
const val MILLIS_PER_MINUTE = 60_000L
const val MILLIS_PER_SECOND = 1_000L
/**
 * SimpleDateFormat patterns, applied in the default locale by formatTime.
 */
const val DATE_PATTERN = "EEE, MMM d, yyyy"
const val TIME_PATTERN = "h:mm a"
/**
 * showCountdown hides both the pill and the date line. retryTime feeds RefreshingText, which draws
 * nothing when it is zero or negative.
 */
@Composable
fun AutoJoinView(
    topic: String,
    organizerText: String,
    waitMessage: String,
    tryNowLabel: String,
    cancelLabel: String,
    targetTime: Long,
    retryTime: Long,
    onTryNow: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
    organizerImageUrl: String,
    showCountdown: Boolean,
    pillColor: Color = MaterialTheme.colorScheme.goldenYellow,
    textColor: Color = MaterialTheme.colorScheme.goldenYellowText
) {
    // This clock ticks every second for as long as the view is composed.
    val currentTime = rememberCurrentTime()
    val locale = Locale.getDefault()
    // Only targetTime is a key, so a locale change made while composed does not refresh this
    // string. Both halves format the same instant, so " - " joins a date to its time of day, not a
    // start time to an end time.
    val formattedDateTimeRange = remember(targetTime) {
        formatTime(targetTime, DATE_PATTERN, locale) + " - " + formatTime(targetTime, TIME_PATTERN, locale)
    }

    Column(
        modifier = modifier.fillMaxWidth().background(color = Color.White),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // There are no braces here, so only the pill is conditional; the spacer below always
        // shows.
        if (showCountdown)
            CountdownPill(targetTime, currentTime, pillColor, textColor)
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = topic,
            modifier = Modifier.padding(top = 8.dp).fillMaxWidth().padding(horizontal = 24.dp),
            color = MaterialTheme.colorScheme.onSurface,
            maxLines = 2,
            style = MaterialTheme.typography.titleLarge.copy(
                fontSize = 20.sp,
                fontWeight = FontWeight(600),
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        if (showCountdown) {
            Text(
                text = formattedDateTimeRange,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontWeight = FontWeight(400),
                    letterSpacing = 0.5.sp,
                    textAlign = TextAlign.Center
                )
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        // This resource is formatted with organizerText. The waitMessage parameter is shown
        // separately, inside the panel.
        Text(
            text = stringResource(id = R.string.zmp_auto_join_wait_message, organizerText),
            modifier = Modifier.padding(top = 8.dp).fillMaxWidth().padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyMedium.copy(
                letterSpacing = 0.25.sp,
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.height(12.dp))
        OrganizerPhoto(organizerImageUrl = organizerImageUrl, organizerText = organizerText)
        Spacer(modifier = Modifier.height(20.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = MaterialTheme.colorScheme.autoJoinPanelBackground)
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(22.dp))
            Text(
                text = waitMessage,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.labelLarge.copy(
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center
                )
            )
            Spacer(modifier = Modifier.height(12.dp))
            RefreshingText(retryTime)
            Spacer(modifier = Modifier.height(12.dp))
            // Both actions carry weight 1f, so they split the 56dp row evenly.
            Row(
                modifier = Modifier.fillMaxWidth().height(56.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AutoJoinAction(
                    label = tryNowLabel,
                    color = MaterialTheme.colorScheme.primary,
                    onClick = onTryNow,
                    modifier = Modifier.weight(1f)
                )
                AutoJoinAction(
                    label = cancelLabel,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    onClick = onCancel,
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

@Composable
fun CountdownPill(targetTime: Long, currentTime: State<Long>, pillColor: Color, textColor: Color) {
    // Remaining time turns negative once targetTime has passed.
    val remaining = targetTime - currentTime.value
    // This is true only at least a full minute past the target, so the "starting now" window keeps
    // the normal colours.
    val isStarted = remaining <= -MILLIS_PER_MINUTE
    // There are three bands. Above one minute, minutes round up: 90000 ms gives
    // (90000+59999)/60000 = 2. From just over minus one minute up to exactly one minute, the text
    // is "starting now". At minus one minute or below, minutes truncate: -150000 ms gives 2.
    val countdownText = when {
        remaining > MILLIS_PER_MINUTE -> stringResource(
            id = R.string.zmp_auto_join_starts_in,
            stringResource(id = R.string.zmp_auto_join_minutes_format, (remaining + 59_999L) / 60_000L)
        )
        remaining > -MILLIS_PER_MINUTE -> stringResource(id = R.string.zmp_auto_join_starting_now)
        else -> stringResource(
            id = R.string.zmp_auto_join_started_ago,
            stringResource(id = R.string.zmp_auto_join_minutes_format, (-remaining / 60_000L).toInt())
        )
    }
    // This shadows the textColor parameter and switches both colours to the error scheme once the
    // meeting has started.
    val textColor = if (isStarted) MaterialTheme.colorScheme.error else textColor
    val bgColor = if (isStarted) MaterialTheme.colorScheme.errorContainer else pillColor
    // The top padding comes before the clip, so it stays outside the capsule.
    // RoundedCornerShape(50) means 50 percent corners, which gives fully rounded ends, and the
    // background is clipped to that shape.
    Row(
        modifier = Modifier
            .padding(top = 20.dp)
            .clip(RoundedCornerShape(50))
            .background(color = bgColor)
            .padding(horizontal = 20.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Outlined.AccessTime,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = textColor
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = countdownText,
            color = textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight(500)
        )
    }
}

@Composable
fun rememberCurrentTime(): State<Long> = produceState(System.currentTimeMillis()) {
    while (true) {
        value = System.currentTimeMillis()
        delay(MILLIS_PER_SECOND)
    }
}

/**
 * The formatter's default time zone decides the output; the Calendar only wraps the instant into a
 * Date.
 */
fun formatTime(timestampMillis: Long, pattern: String, locale: Locale): String {
    val dateFormat = SimpleDateFormat(pattern, locale)
    val calendar = Calendar.getInstance().apply { timeInMillis = timestampMillis }
    return dateFormat.format(calendar.time)
}

@Composable
fun RefreshingText(deadline: Long) {
    // This returns before produceState, so a non-positive deadline draws nothing and starts no
    // ticker.
    if (deadline <= 0L) return
    // Adding 999 before the integer divide rounds up: 1500 ms left gives 2. Past deadlines are
    // clamped to 0. A new deadline restarts the producer.
    val secs by produceState(
        initialValue = ((deadline - System.currentTimeMillis() + 999) / 1000).coerceAtLeast(0L),
        key1 = deadline,
    ) {
        // The initial value is already computed, so the first refresh comes one second later.
        while (true) {
            delay(1000L)
            value = ((deadline - System.currentTimeMillis() + 999) / 1000).coerceAtLeast(0L)
        }
    }
    // Under a minute the text shows seconds only. From 60 upward it splits into minutes and
    // seconds: 125 becomes 2 and 5.
    val text = when {
        secs < 60 -> stringResource(
            R.string.zmp_auto_join_retrying_in_secs,
            stringResource(R.string.zmp_auto_join_seconds_format, secs.toInt()),
        )
        else -> stringResource(
            R.string.zmp_auto_join_retrying_in_secs,
            "${stringResource(R.string.zmp_auto_join_minutes_format, (secs / 60).toInt())} " +
                    stringResource(R.string.zmp_auto_join_seconds_format, (secs % 60).toInt()),
        )
    }
    Text(
        text = text,
        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium.copy(
            letterSpacing = 0.25.sp,
            textAlign = TextAlign.Center,
        ),
    )
}

@Composable
fun OrganizerPhoto(organizerImageUrl: String, organizerText: String) {
    // The photo has a fixed 70 size and a rectangular shape, with organizerText passed as the
    // name.
    UserImageV1(
        modifier = Modifier,
        imageUrl = organizerImageUrl,
        name = organizerText,
        size = 70f,
        color = MaterialTheme.colorScheme.organizerPhotoBorder,
        fontSize = 16.sp,
        shape = RectangleShape,
    )
}
@Composable
fun AutoJoinAction(label: String, color: Color, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so its weight is kept. clickable follows height, so the
    // whole 56dp box responds to taps.
    Box(
        modifier = modifier.height(56.dp).clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = label,
            color = color,
            fontSize = 16.sp,
            fontWeight = FontWeight(600)
        )
    }
}

/**
 * With a target 90 s ahead, the pill shows 2 minutes. With a retry 30 s ahead, the retry text
 * takes the seconds-only branch.
 */
@Preview(showBackground = true)
@Composable
fun AutoJoinViewPreview() {
    MeetingTheme(false) {
        AutoJoinView(
            topic = "SDK Test",
            organizerText = "Owner Name",
            waitMessage = "Owner Name has not started the meeting. Please wait.",
            tryNowLabel = "Try Now",
            cancelLabel = "Cancel",
            targetTime = System.currentTimeMillis() + 90_000L,
            retryTime = System.currentTimeMillis() + 30_000L,
            onTryNow = {},
            onCancel = {},
            organizerImageUrl = "",
            showCountdown = true,
        )
    }
}
