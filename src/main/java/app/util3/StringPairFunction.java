/*
 * Casts both arguments to String and returns AppUtils.combine's result, passing the first argument
 * first.
 */
package app.util3;

import kotlin.jvm.functions.Function2;

public final class StringPairFunction implements Function2 {
    public StringPairFunction() {}

    @Override
    public final Object invoke(Object p0, Object p1) {
        return AppUtils.combine((String)p0, (String)p1);
    }

    public StringPairFunction(int i) {}
}
