package app.util3;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Accepts a String argument but ignores it, always returning Unit.INSTANCE.
 */
public final class StringIgnoringSupplier implements Function1 {
    public StringIgnoringSupplier() {}

    @Override
    public final Object invoke(Object value) {
        // A non-String argument still throws here, even though the value goes unused.
        String s = (String)value;
        return Unit.INSTANCE;
    }

    public StringIgnoringSupplier(int i) {}
}
