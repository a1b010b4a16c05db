package time;

import org.jetbrains.annotations.NotNull;

/**
 * Each method forwards its arguments unchanged to ZoneKt or OffsetKt and returns that result as
 * is.
 */
public final class TimeKt {
    @NotNull
    public static final Clock getInstant(@NotNull Timestamp timestamp, @NotNull ZoneId zone) {
        return ZoneKt.timestampToInstant(timestamp, zone);
    }

    @NotNull
    public static final Offset getOffset(@NotNull ZoneId zoneId, @NotNull Clock instant) {
        return ZoneKt.offsetAt(zoneId, instant);
    }

    /**
     * Unlike getOffset, the clock comes first here and the zone second.
     */
    @NotNull
    public static final Offset getOffsetIn(@NotNull Clock clock, @NotNull ZoneId zone) {
        return OffsetKt.offsetIn(clock, zone);
    }

    @NotNull
    public static final Clock getInstantInZone(@NotNull HostInfo hostInfo, @NotNull ZoneId zone) {
        return ZoneKt.toInstantInZone(hostInfo, zone);
    }

    @NotNull
    public static final Clock getInstantAtOffset(@NotNull HostInfo hostInfo, @NotNull Offset offset) {
        return ZoneKt.toInstantAtOffset(hostInfo, offset);
    }

    @NotNull
    public static final HostInfo getZoned(@NotNull Clock clock, @NotNull ZoneId zone) {
        return ZoneKt.toZoned(clock, zone);
    }

    @NotNull
    public static final HostInfo getZonedAtOffset(@NotNull Clock clock, @NotNull Offset offset) {
        return ZoneKt.toZonedAtOffset(clock, offset);
    }
}
