package app.storage;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each call takes a Continuation and returns Object. That is the suspend-call shape, where the
 * result may arrive through the continuation instead of the return value. The SDK's reset calls:
 * its preferences, its server-given ids and tokens, everything, or everything after a change of
 * data centre (ResetZennonixImpl).
 */
public interface ZennonixRemoteApi {

    @Nullable
    Object clearAllPref(@NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object reset(@NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object resetAll(@NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object resetIfDCSwitched(@NotNull Continuation<? super Unit> continuation);

}
