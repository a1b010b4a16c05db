/*
 * A Function1 that reads its argument's long value, discards it and returns null; a non-Number
 * throws ClassCastException, and null throws NullPointerException.
 */
package app.text2;

import kotlin.jvm.functions.Function1;

public final class LongToNullFunction implements Function1 {
    public static final LongToNullFunction instance = new LongToNullFunction(0);

    public LongToNullFunction() {
    }

    public LongToNullFunction(int i) {
    }

    @Override
    public final Object invoke(Object value) {
        ((Number) value).longValue();
        return null;
    }
}
