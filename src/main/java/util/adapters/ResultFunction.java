/*
 * Kotlin one-argument function passing its argument, cast to FunctionHelper, to
 * ResultHelper.toResult and returning that result.
 */
package util.adapters;

import kotlin.jvm.functions.Function1;

public final class ResultFunction implements Function1 {
    public ResultFunction() {}

    // The argument is not used.
    public ResultFunction(int ignored) {}

    @Override
    public final Object invoke(Object it) {
        return ResultHelper.toResult((FunctionHelper) it);
    }
}
