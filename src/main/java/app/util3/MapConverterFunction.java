/*
 * Casts its argument to HashMap and returns MapConverter.applyRemoteConfigMap's result; another
 * type throws ClassCastException, while null passes the cast unchanged.
 */
package app.util3;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

public final class MapConverterFunction implements Function1 {
    public MapConverterFunction() {
    }

    @Override
    public final Object invoke(Object o) {
        return MapConverter.applyRemoteConfigMap((HashMap) o);
    }

    // Variant constructor; the argument is not used.
    public MapConverterFunction(int i) {
    }
}
