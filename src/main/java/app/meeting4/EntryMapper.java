/*
 * Adapts WmsHttpClient.configureResponseValidation to a Function1. The argument is cast to j_2, so
 * any other type throws ClassCastException.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

import va0.j_2;

public final class EntryMapper implements Function1 {
    public EntryMapper() {}

    public EntryMapper(int i) {}

    @Override
    public final Object invoke(Object obj) {
        return WmsHttpClient.configureResponseValidation((j_2) obj);
    }
}
