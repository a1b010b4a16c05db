package app.playback;

import androidx.annotation.IntRange;

/**
 * A plain mutable holder; nothing here clamps or checks assigned values.
 */
public final class BoundedPercent {
    /** A value from 0 to 100. */
    @IntRange(from = 0, to = 100)
    public int percentage;
}
