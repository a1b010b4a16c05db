/*
 * Kotlin one-argument function that hands its argument uncast to FunctionHelper.unwrapValue and
 * returns what comes back.
 */
package util.adapters;

import kotlin.jvm.functions.Function1;

public final class ValueFunction implements Function1 {
    public ValueFunction() {}

    // The argument is not used.
    public ValueFunction(int ignored) {}

    @Override
    public final Object invoke(Object it) {
        return FunctionHelper.unwrapValue(it);
    }
}
