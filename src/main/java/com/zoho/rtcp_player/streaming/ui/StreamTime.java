/*
 * Wraps a millisecond count as a value that is compared and hashed on millis alone, and formats it
 * as a clock string.
 */
package com.zoho.rtcp_player.streaming.ui;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class StreamTime {

    public final long millis;

    public StreamTime(long millis) {
        this.millis = millis;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean sameMillis = false;
        if (!(obj instanceof StreamTime)) {
            return false;
        }
        if (this.millis == ((StreamTime) obj).millis) {
            sameMillis = true;
        }
        return sameMillis;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.millis);
    }

    /**
     * Gives mm:ss, prefixed with hh: only when at least one full hour has passed, and hours always
     * show at least two digits. Each part is the total in that unit minus what the larger unit
     * already takes. For example, 3,725,000 ms gives 1 hour, 62 − 60 = 2 minutes and 3,725 − 3,720
     * = 5 seconds, so "01:02:05", while 65,000 ms gives "01:05".
     */
    @Override
    public final String toString() {
        long millis = this.millis;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        long hours = timeUnit.toHours(millis);
        String hoursPart = hours != 0 ? String.format("%02d:", Arrays.copyOf(new Object[]{Long.valueOf(hours)}, 1)) : "";
        Object[] args = new Object[2];
        long minutes = timeUnit.toMinutes(millis) - TimeUnit.HOURS.toMinutes(hours);
        long seconds = timeUnit.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(millis));
        args[0] = Long.valueOf(minutes);
        args[1] = Long.valueOf(seconds);
        String minutesSeconds = String.format("%02d:%02d", Arrays.copyOf(args, 2));
        Intrinsics.checkNotNullExpressionValue(minutesSeconds, "format(...)");
        return hoursPart.concat(minutesSeconds);
    }
}
