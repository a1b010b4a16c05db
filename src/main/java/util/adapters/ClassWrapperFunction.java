/*
 * Kotlin one-argument function that casts its argument to ClassHelper and returns ClassHelper.wrap
 * of it; any other type throws ClassCastException.
 */
package util.adapters;

import kotlin.jvm.functions.Function1;

public final class ClassWrapperFunction implements Function1 {
    public ClassWrapperFunction() {}

    // The argument is not used.
    public ClassWrapperFunction(int ignored) {}

    @Override
    public final Object invoke(Object it) {
        return ClassHelper.wrap((ClassHelper) it);
    }
}
