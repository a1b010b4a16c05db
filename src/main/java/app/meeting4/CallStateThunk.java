/*
 * On each invoke, returns the TurnCredentials companion serializer; the int constructor's argument
 * is unused.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class CallStateThunk implements Function0 {
    public CallStateThunk() {}

    @Override
    public final Object invoke() {
        return TurnCredentials.Companion.serializer();
    }

    public CallStateThunk(int i) {}
}
