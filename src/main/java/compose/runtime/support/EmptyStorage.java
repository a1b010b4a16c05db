/*
 * Keeps one shared SlotStorage built from zero and two empty arrays, and getEmpty hands back that
 * same instance on every call.
 */
package compose.runtime.support;

import androidx.annotation.NonNull;

public final class EmptyStorage {
    public static final SlotStorage getEmpty() {
        return EMPTY;
    }

    @NonNull
    public static final SlotStorage EMPTY = new SlotStorage(0, new long[0], new Object[0]);
}
