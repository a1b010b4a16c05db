package app.feature;

import ge0.Unit;

import kotlin.coroutines.Continuation;

import pi0.NonNull;
import pi0.Nullable;

/**
 * A switch with a local enabled flag plus suspending config loads, called from Kotlin coroutines.
 */
public interface FeatureGate {
    @Nullable
    Object fetchConfig(@NonNull String str, @NonNull Continuation<? super Unit> continuation);

    /**
     * Reads the local flag only; it does not load config.
     */
    boolean isEnabled();

    @Nullable
    Object refreshConfig(@NonNull Continuation<? super Unit> continuation);

    void setEnabled(boolean enabled);
}
