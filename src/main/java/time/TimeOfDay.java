/*
 * Holds a time of day as hour, minute and nanoseconds and exposes them through
 * DiagonalPointCalculator's getters, each of which returns its field as stored.
 */
package time;

public final class TimeOfDay extends DiagonalPointCalculator {
    public final int hour;
    public final int minute;
    public final long nanos;

    /**
     * Stores all three values as given, with no range checks, so callers must supply in-range
     * values.
     */
    public TimeOfDay(int hour, int minute, long nanos) {
        super(0);
        this.hour = hour;
        this.minute = minute;
        this.nanos = nanos;
    }

    @Override // time.DiagonalPointCalculator
    public int getHour() {
        return this.hour;
    }

    @Override // time.DiagonalPointCalculator
    public int getMinute() {
        return this.minute;
    }

    @Override // time.DiagonalPointCalculator
    public long getNanos() {
        return this.nanos;
    }
}
