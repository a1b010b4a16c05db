package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns the plugin's child serializer of GetPollResultNetworkResponse's pollSetting each time
 * it is invoked.
 */
public final class PollResultPollSettingListSerializerProvider implements Function0 {
    public PollResultPollSettingListSerializerProvider() {}

    @Override
    public final Object invoke() {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(PollSettingNetworkResponse.Companion.serializer());
    }

    public PollResultPollSettingListSerializerProvider(int i) {}
}
