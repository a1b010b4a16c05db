/*
 * Kotlin one-argument function that casts its argument to Descriptor and returns
 * FunctionHelper.describe of it; other types throw ClassCastException.
 */
package util.adapters;

import app.core.Descriptor;

import kotlin.jvm.functions.Function1;

public final class DescriptorFunction implements Function1 {
    public DescriptorFunction() {}

    // The argument is not used.
    public DescriptorFunction(int ignored) {}

    @Override
    public final Object invoke(Object it) {
        return FunctionHelper.describe((Descriptor) it);
    }
}
