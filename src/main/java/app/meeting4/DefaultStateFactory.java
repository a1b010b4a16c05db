/*
 * Function0 that forwards each call to ConferenceInfo.defaultState and returns its result
 * unchanged; it holds no state.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class DefaultStateFactory implements Function0 {
    public DefaultStateFactory() {}

    @Override
    public final Object invoke() {
        return ConferenceInfo.defaultState();
    }

    public DefaultStateFactory(int i) {}
}
