/*
 * Adapts WmsHttpClient.configureTimeouts to a one-argument function, casting the argument to
 * ma0.i1_2 first.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class ItemConverterFunction implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return WmsHttpClient.configureTimeouts((ma0.i1_2) value);
    }
}
