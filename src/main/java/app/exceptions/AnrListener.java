/*
 * Suspending callback (the Continuation parameter is Kotlin's suspend form) that takes the thread
 * an ANR hit and a Throwable describing it.
 */
package app.exceptions;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface AnrListener {

    @org.jetbrains.annotations.Nullable
    Object recordAnr(@org.jetbrains.annotations.NotNull Thread thread, @org.jetbrains.annotations.NotNull Throwable anr, @org.jetbrains.annotations.NotNull Continuation<? super Unit> continuation);
}
