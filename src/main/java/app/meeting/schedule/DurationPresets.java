package app.meeting.schedule;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Reminder choices offered in ascending time order from five minutes to two days.
 */
public final class DurationPresets {
    @NotNull
    public static final SnapshotStateList<ReminderTiming> getDurationOptions() {
        // A new SnapshotStateList is built on each call, so edits by one caller do not reach another.
        return SnapshotStateKt.mutableStateListOf(new ReminderTiming[]{ReminderTiming.MINS_5, ReminderTiming.MINS_10, ReminderTiming.MINS_15, ReminderTiming.MINS_30, ReminderTiming.HOUR_1, ReminderTiming.HOUR_2, ReminderTiming.DAY_1, ReminderTiming.DAY_2});
    }
}
