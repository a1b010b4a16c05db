/*
 * Two methods, d and e, each take a Function0 listener and return nothing.
 */
package gi;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface w_2 {
    void d(@NotNull Function0<Unit> listener);

    void e(@NotNull Function0<Unit> listener);
}
