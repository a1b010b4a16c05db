package app.storage;

import ge0.t2_2;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each call takes a Continuation and returns Object. That is the suspend-call shape, where the
 * result may arrive through the continuation instead of the return value.
 */
public interface ZennonixRemoteApi {

    @Nullable
    Object fetchSettings(@NotNull Continuation<? super t2_2> continuation);

    @Nullable
    Object fetchUpdates(@NotNull Continuation<? super t2_2> continuation);

    @Nullable
    Object fetchLogs(@NotNull Continuation<? super t2_2> continuation);

    @Nullable
    Object fetchUserDetails(@NotNull Continuation<? super t2_2> continuation);

}
