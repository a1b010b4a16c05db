/*
 * Adapts AndroidApplication.sendTaskToClient to a four-argument function. Arguments are cast in
 * order to String, String, Map and String, and the call's result is returned.
 */
package app.meeting.api2;

import java.util.Map;

import kotlin.jvm.functions.Function4;

public final class MapAdapterFour implements Function4 {
    public MapAdapterFour() {}

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        // A wrong argument type throws ClassCastException before the call.
        return AndroidApplication.sendTaskToClient(
                (String) arg1,
                (String) arg2,
                (Map) arg3,
                (String) arg4
        );
    }

    public MapAdapterFour(int i) {}
}
