/*
 * Casts its argument to String and returns StringResolver.Companion.validateInput of it; any other
 * argument type throws ClassCastException.
 */
package app.util3;

import kotlin.jvm.functions.Function1;

public final class ValidateStringFunction implements Function1 {
    public ValidateStringFunction() {
    }

    @Override
    public final Object invoke(Object o) {
        return StringResolver.Companion.validateInput((String) o);
    }

    // Variant constructor; the argument is not used.
    public ValidateStringFunction(int i) {
    }
}
