package app.util3;

import kotlin.jvm.functions.Function1;

/**
 * Single-argument adapter; the input must be a String, otherwise the cast throws.
 */
public final class StoreUsernameFunction implements Function1 {
    public StoreUsernameFunction() {}

    @Override
    public final Object invoke(Object p0) {
        JoinWebinarSessionKt.storeUsername((String)p0);
        return kotlin.Unit.INSTANCE;
    }

    public StoreUsernameFunction(int i) {}
}
