/*
 * Converts between instants, calendar dates, local date-times and UTC offsets, using either a
 * named time zone with its daylight-saving rules or a fixed offset.
 */
package time;

import kotlinx.datetime.Instant;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;
import kotlinx.datetime.UtcOffset;

import org.jetbrains.annotations.NotNull;

/**
 * Each method forwards its arguments unchanged to kotlinx-datetime's TimeZoneKt and returns that
 * result as is.
 */
public final class TimeKt {
    /**
     * Gives the first moment of the date in the zone, which is not always midnight when a clock
     * shift skips it.
     */
    @NotNull
    public static final Instant getInstant(@NotNull LocalDate timestamp, @NotNull TimeZone zone) {
        return TimeZoneKt.atStartOfDayIn(timestamp, zone);
    }

    /**
     * Gives the offset the zone uses at that instant; same result as getOffsetIn with the
     * arguments swapped.
     */
    @NotNull
    public static final UtcOffset getOffset(@NotNull TimeZone zoneId, @NotNull Instant instant) {
        return TimeZoneKt.offsetAt(zoneId, instant);
    }

    /**
     * Same result as getOffset, taking the instant first; with a zone at +02:00, it returns
     * +02:00.
     */
    @NotNull
    public static final UtcOffset getOffsetIn(@NotNull Instant clock, @NotNull TimeZone zone) {
        return TimeZoneKt.offsetIn(clock, zone);
    }

    /**
     * Local times the zone skips or repeats during a clock shift are resolved by the library, not
     * here.
     */
    @NotNull
    public static final Instant getInstantInZone(@NotNull LocalDateTime hostInfo, @NotNull TimeZone zone) {
        return TimeZoneKt.toInstant(hostInfo, zone);
    }

    /**
     * Exact, since a fixed offset has no gaps: local 12:00 at offset +02:00 maps to 10:00 UTC.
     */
    @NotNull
    public static final Instant getInstantAtOffset(@NotNull LocalDateTime hostInfo, @NotNull UtcOffset offset) {
        return TimeZoneKt.toInstant(hostInfo, offset);
    }

    /**
     * Applies whatever offset the zone has at that instant, so the same instant reads differently
     * across zones.
     */
    @NotNull
    public static final LocalDateTime getZoned(@NotNull Instant clock, @NotNull TimeZone zone) {
        return TimeZoneKt.toLocalDateTime(clock, zone);
    }

    /**
     * Adds the fixed offset to UTC: 10:00 UTC at offset +02:00 reads as 12:00 local.
     */
    @NotNull
    public static final LocalDateTime getZonedAtOffset(@NotNull Instant clock, @NotNull UtcOffset offset) {
        return TimeZoneKt.toLocalDateTime(clock, offset);
    }
}
