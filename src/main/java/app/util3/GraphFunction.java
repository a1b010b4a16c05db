/*
 * Casts its argument to DetailsRequest and returns AppUtils.resolveDetails's result; an argument
 * of another type throws ClassCastException.
 */
package app.util3;

import details.DetailsRequest;

import kotlin.jvm.functions.Function1;

public final class GraphFunction implements Function1 {
    public GraphFunction() {}

    @Override
    public final Object invoke(Object p0) {
        return AppUtils.resolveDetails((DetailsRequest)p0);
    }

    public GraphFunction(int i) {}
}
