/*
 * Gives a transaction block typed to R a Void-returning b that takes the result, and f, which runs
 * a nested block whose result type R2 may differ from R.
 */
package gi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface q_2<R> extends w_2 {

    @NotNull
    Void b(R result);

    @Nullable
    <R2> Object f(
            @NotNull Function2<? super q_2<R2>, ? super Continuation<? super R2>, ?> block,
            @NotNull Continuation<? super R2> $completion
    );
}
