package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns the plugin's child serializer of GetPollsListNetworkResponse's pollSetting when invoked. The int
 * constructor ignores its argument.
 */
public final class PollsListPollSettingSerializerProvider implements Function0 {
    public PollsListPollSettingSerializerProvider() {}

    @Override
    public final Object invoke() {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(PollSettingNetworkResponse.Companion.serializer());
    }

    public PollsListPollSettingSerializerProvider(int i) {}
}
