/*
 * Kotlin one-argument function that casts its argument to FunctionHelper and returns
 * ModelHelper.build of it.
 */
package util.adapters;

import kotlin.jvm.functions.Function1;

public final class ModelFunction implements Function1 {
    public ModelFunction() {}

    // The argument is not used.
    public ModelFunction(int ignored) {}

    @Override
    public final Object invoke(Object it) {
        return ModelHelper.build((FunctionHelper) it);
    }
}
