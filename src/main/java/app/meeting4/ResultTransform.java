/*
 * Function1 that casts its argument to i1_2 and returns ClientConfigurator.configureTimeouts of
 * it; other types throw ClassCastException.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

import ma0.i1_2;

public final class ResultTransform implements Function1 {
    public ResultTransform() {
    }

    @Override
    public final Object invoke(Object o) {
        return ClientConfigurator.configureTimeouts((i1_2) o);
    }

    public ResultTransform(int i) {
    }
}
