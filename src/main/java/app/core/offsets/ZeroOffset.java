/*
 * Keeps one shared ZERO instance; both constructors ignore their input and store no state.
 */
package app.core.offsets;

import androidx.annotation.NonNull;

public final class ZeroOffset {
    @NonNull public static final ZeroOffset ZERO = new ZeroOffset(0);

    public ZeroOffset() {}

    public ZeroOffset(int marker) {}
}
