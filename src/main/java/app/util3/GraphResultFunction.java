/*
 * Casts its argument to DetailsRequest and returns AppUtils.resolveDetailsAlt's result; an
 * argument of the wrong type throws ClassCastException.
 */
package app.util3;

import details.DetailsRequest;

import kotlin.jvm.functions.Function1;

public final class GraphResultFunction implements Function1 {
    public GraphResultFunction() {}

    @Override
    public final Object invoke(Object p0) {
        return AppUtils.resolveDetailsAlt((DetailsRequest)p0);
    }

    public GraphResultFunction(int i) {}
}
