package time;

import pi0.l_2;

/**
 * Each method forwards its arguments unchanged to ZoneKt or OffsetKt and returns that result as
 * is.
 */
public final class TimeKt {
    @l_2
    public static final Clock getInstant(@l_2 Timestamp timestamp, @l_2 ZoneId zone) {
        return ZoneKt.timestampToInstant(timestamp, zone);
    }

    @l_2
    public static final Offset getOffset(@l_2 ZoneId zoneId, @l_2 Clock instant) {
        return ZoneKt.offsetAt(zoneId, instant);
    }

    /**
     * Unlike getOffset, the clock comes first here and the zone second.
     */
    @l_2
    public static final Offset getOffsetIn(@l_2 Clock clock, @l_2 ZoneId zone) {
        return OffsetKt.offsetIn(clock, zone);
    }

    @l_2
    public static final Clock getInstantInZone(@l_2 HostInfo hostInfo, @l_2 ZoneId zone) {
        return ZoneKt.toInstantInZone(hostInfo, zone);
    }

    @l_2
    public static final Clock getInstantAtOffset(@l_2 HostInfo hostInfo, @l_2 Offset offset) {
        return ZoneKt.toInstantAtOffset(hostInfo, offset);
    }

    @l_2
    public static final HostInfo getZoned(@l_2 Clock clock, @l_2 ZoneId zone) {
        return ZoneKt.toZoned(clock, zone);
    }

    @l_2
    public static final HostInfo getZonedAtOffset(@l_2 Clock clock, @l_2 Offset offset) {
        return ZoneKt.toZonedAtOffset(clock, offset);
    }
}
