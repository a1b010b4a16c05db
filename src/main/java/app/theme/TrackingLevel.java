/*
 * Pairs each tracking level with an int code. The codes don't follow declaration order, so
 * ordinal() and getValue() differ, and NO_TRACKING and UNKNOWN share -1.
 */
package app.theme;

public enum TrackingLevel {
    USAGE_AND_CRASH_TRACKING_WITH_PII(1),
    USAGE_AND_CRASH_TRACKING_WITHOUT_PII(4),
    ONLY_USAGE_TRACKING_WITH_PII(2),
    ONLY_USAGE_TRACKING_WITHOUT_PII(5),
    ONLY_CRASH_TRACKING_WITH_PII(3),
    ONLY_CRASH_TRACKING_WITHOUT_PII(6),
    NO_TRACKING(-1),
    UNKNOWN(-1);

    private final int value;
    TrackingLevel(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

}
