/*
 * Adapts JsonSetup.configure to Function1, casting its argument to va0.j_2 and returning
 * configure's result.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class JsonSetupFunction implements Function1 {
    public JsonSetupFunction() {}

    @Override
    public final Object invoke(Object configure) {
        return JsonSetup.configure((va0.j_2) configure);
    }

    public JsonSetupFunction(int i) {}
}
