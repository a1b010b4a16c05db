/*
 * Function0 that returns ConferenceModuleInfo's companion serializer on every call; neither
 * constructor keeps any state.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class SettingsFactory implements Function0 {
    public SettingsFactory() {}

    @Override
    public final Object invoke() {
        return ConferenceModuleInfo.Companion.serializer();
    }

    public SettingsFactory(int i) {}
}
