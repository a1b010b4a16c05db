/*
 * Casts its argument to String and returns StringResolver.Companion.resolveName of it; any other
 * argument type throws ClassCastException.
 */
package app.util3;

import kotlin.jvm.functions.Function1;

public final class ResolveStringFunction implements Function1 {
    public ResolveStringFunction() {
    }

    @Override
    public final Object invoke(Object o) {
        return StringResolver.Companion.resolveName((String) o);
    }

    // Variant constructor; the argument is not used.
    public ResolveStringFunction(int i) {
    }
}
