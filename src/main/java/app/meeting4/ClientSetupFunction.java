/*
 * Adapts ClientSetup.install to Function1: the one argument is cast to qa0.b_2, and whatever
 * install returns is handed back.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class ClientSetupFunction implements Function1 {
    public ClientSetupFunction() {}

    @Override
    public final Object invoke(Object install) {
        return ClientSetup.install((qa0.b_2) install);
    }

    public ClientSetupFunction(int i) {}
}
