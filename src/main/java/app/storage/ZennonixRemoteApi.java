package app.storage;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each call takes a Continuation and returns Object. That is the suspend-call shape, where the
 * result may arrive through the continuation instead of the return value.
 */
public interface ZennonixRemoteApi {

    @Nullable
    Object fetchSettings(@NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object fetchUpdates(@NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object fetchLogs(@NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object fetchUserDetails(@NotNull Continuation<? super Unit> continuation);

}
