/*
 * Describes a toggle with a log buffer: isEnabled and setEnabled control the flag. addLog and
 * syncLogs follow the Kotlin suspend-function convention of a Continuation argument and a nullable
 * Object result.
 */
package app.feature;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FeatureGate {
    @Nullable
    Object addLog(@NotNull String logJson, @NotNull Continuation<? super Unit> continuation);

    boolean isEnabled();

    @Nullable
    Object syncLogs(@NotNull Continuation<? super Unit> continuation);

    void setEnabled(boolean enabled);
}
