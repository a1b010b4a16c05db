/*
 * Function0 that returns ConnectionTarget's companion serializer on every call; neither
 * constructor keeps any state.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class DefaultAuthFactory implements Function0 {
    public DefaultAuthFactory() {}

    @Override
    public final Object invoke() {
        return ConnectionTarget.Companion.serializer();
    }

    public DefaultAuthFactory(int i) {}
}
