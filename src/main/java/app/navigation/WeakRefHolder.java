/*
 * Holds one value through a WeakReference, so this holder alone does not keep the value reachable;
 * clear drops it early.
 */
package app.navigation;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class WeakRefHolder<T> {
    public static final int STABILITY_BITS = 8;
    @NotNull
    public final WeakReference<T> ref;

    public WeakRefHolder(@NotNull T t) {
        this.ref = new WeakReference<>(t);
    }

    public final void clear() {
        this.ref.clear();
    }

    @Nullable
    public final T get() {
        // Null after clear has run or once the value has been collected.
        return this.ref.get();
    }
}
