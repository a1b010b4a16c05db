/*
 * Holds a value through a weak reference, so the garbage collector may clear it, after which get()
 * returns null.
 */
package compose.runtime.support;

import java.lang.ref.WeakReference;

import androidx.annotation.NonNull;

@StabilityInferred(parameters = 2)
public final class WeakValue<T> extends WeakReference<T> {
    public static final int $stable = 0;

    public WeakValue(@NonNull T value) {
        super(value);
    }
}
