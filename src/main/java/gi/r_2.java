/*
 * Gives a Unit-returning transaction block a Void-returning c and g, which runs a nested block
 * that again receives an r_2 and resumes with Unit.
 */
package gi;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface r_2 extends w_2 {

    @NotNull
    Void c();

    @Nullable
    Object g(
            @NotNull Function2<? super r_2, ? super Continuation<? super Unit>, ?> block,
            @NotNull Continuation<? super Unit> $completion
    );
}
