/*
 * Extends w_2 with a Void-returning c and a_6, which takes a builder receiving y_2.
 */
package gi;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface y_2 extends w_2 {
    @NotNull
    Void c();

    void a_6(@NotNull Function1<? super y_2, Unit> builder);
}
