/*
 * Negates an Integer argument; Integer.MIN_VALUE overflows and comes back as itself.
 */
package app.autojoin;

import kotlin.jvm.functions.Function1;

public final class IntegerNegateFunction implements Function1 {
    public IntegerNegateFunction() {}

    @Override
    public final Object invoke(Object input) {
        return -((int)(((Integer)input)));
    }
}
