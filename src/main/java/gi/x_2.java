/*
 * Extends w_2 with a builder-style a typed by T and a Void-returning b.
 */
package gi;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface x_2<R> extends w_2 {

    <T> T a(@NotNull Function1<? super x_2<T>, ? extends T> builder);

    @NotNull
    Void b(R result);
}
