/*
 * Receives suspend-style callbacks, each taking a Kotlin Continuation: one with an attempt number,
 * and one signalling completion.
 */
package app.zennonix.user;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SyncListener {
    @Nullable
    Object onAttempt(int attempt, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object onComplete(@NotNull Continuation<? super Unit> continuation);
}
