/*
 * Function0 that returns MuteSettings' companion serializer on every call; neither constructor
 * keeps any state.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class StateFlowFactory implements Function0 {
    public StateFlowFactory() {}

    @Override
    public final Object invoke() {
        return MuteSettings.Companion.serializer();
    }

    public StateFlowFactory(int i) {}
}
