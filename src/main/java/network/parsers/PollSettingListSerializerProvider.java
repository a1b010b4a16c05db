package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns the plugin's child serializer of GetPollNetworkResponse's pollSetting each time it is
 * invoked.
 */
public final class PollSettingListSerializerProvider implements Function0 {
    public PollSettingListSerializerProvider() {}

    @Override
    public final Object invoke() {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(PollSettingNetworkResponse.Companion.serializer());
    }

    public PollSettingListSerializerProvider(int i) {}
}
