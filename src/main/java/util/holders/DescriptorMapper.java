/*
 * Kotlin one-argument function that casts its argument to GenericHolder and returns
 * DescriptorHelper.map of it.
 */
package util.holders;

import kotlin.jvm.functions.Function1;

public final class DescriptorMapper implements Function1 {
    public DescriptorMapper() {}

    // The argument is not used.
    public DescriptorMapper(int ignored) {}

    @Override
    public final Object invoke(Object it) {
        return DescriptorHelper.map((GenericHolder) it);
    }
}
