/*
 * One-argument function that ignores its input without casting it and always returns
 * Unit.INSTANCE.
 */
package app.util3;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class StringResultFunction implements Function1 {
    public StringResultFunction() {}

    @Override
    public final Object invoke(Object p0) {
        return Unit.INSTANCE;
    }

    public StringResultFunction(int i) {}
}
