/*
 * Returns its Integer argument unchanged by unboxing and reboxing; a null input throws
 * NullPointerException.
 */
package app.autojoin;

import kotlin.jvm.functions.Function1;

public final class IntegerIdentityFunction implements Function1 {
    public IntegerIdentityFunction() {}

    @Override
    public final Object invoke(Object input) {
        int value = ((Integer)input).intValue();
        return value;
    }
}
