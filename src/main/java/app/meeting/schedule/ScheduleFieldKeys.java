/*
 * Holds the string keys that name the schedule fields, from title and agenda to participants,
 * cohost and date and time, as constants on a singleton.
 */
package app.meeting.schedule;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ScheduleFieldKeys {
    public static final int VERSION = 0;

    @NotNull
    public static final ScheduleFieldKeys INSTANCE;

    @NotNull
    public static final String AGENDA_KEY = "AGENDA";

    @NotNull
    public static final String TITLE_KEY = "TITLE";

    /**
     * Multi-word keys are joined with no separator, e.g. CONFERENCETYPE and DATEANDTIME.
     */
    @NotNull
    public static final String CONFERENCE_TYPE_KEY = "CONFERENCETYPE";

    @NotNull
    public static final String TIMEZONE_KEY = "TIMEZONE";

    @NotNull
    public static final String DURATION_KEY = "DURATION";

    @NotNull
    public static final String PARTICIPANT_KEY = "PARTICIPANT";

    @NotNull
    public static final String COHOST_KEY = "COHOST";

    @NotNull
    public static final String DATE_AND_TIME_KEY = "DATEANDTIME";

    static {
        // INSTANCE comes from the int overload in the static block; the argument is ignored.
        ScheduleFieldKeys instance = new ScheduleFieldKeys(0);
        INSTANCE = instance;
    }

    public ScheduleFieldKeys() {}

    public ScheduleFieldKeys(int i) {}
}
