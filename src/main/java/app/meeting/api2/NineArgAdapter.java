/*
 * Adapts AndroidApplication.registerClient to a nine-argument function by casting each argument by
 * position and returning registerClient's result unchanged.
 */
package app.meeting.api2;

import java.util.HashMap;

import functions.NineArgFunction;

import kotlin.jvm.functions.Function2;

public final class NineArgAdapter implements NineArgFunction {
    public NineArgAdapter() {}

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9) {
        // Types by position are four Strings, an Integer, a String, a HashMap, then two Function2
        // callbacks; any mismatch throws ClassCastException.
        return AndroidApplication.registerClient(
                (String) arg1, (String) arg2, (String) arg3, (String) arg4,
                (Integer) arg5,
                (String) arg6,
                (HashMap) arg7,
                (Function2) arg8,
                (Function2) arg9
        );
    }

    public NineArgAdapter(int i) {}
}
