/*
 * Returns the negation of its Integer argument, boxed again; Integer.MIN_VALUE negates to itself
 * through int overflow.
 */
package app.autojoin;

import kotlin.jvm.functions.Function1;

public final class NegateIntFunction implements Function1 {
    public NegateIntFunction() {}

    @Override
    public final Object invoke(Object o) {
        return -((Integer) o).intValue();
    }

    // The int argument is not used.
    public NegateIntFunction(int i) {}
}
