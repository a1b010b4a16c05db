/*
 * Casts its argument to String, passes it to JoinWebinarSessionKt.storeUsername, and returns
 * Unit.INSTANCE rather than any stored value.
 */
package app.util3;

import kotlin.jvm.functions.Function1;

public final class StoreUsernameFunction implements Function1 {
    public StoreUsernameFunction() {}

    @Override
    public final Object invoke(Object username) {
        JoinWebinarSessionKt.storeUsername((String)username);
        return kotlin.Unit.INSTANCE;
    }

    public StoreUsernameFunction(int i) {}
}
