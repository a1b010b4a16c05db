package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns GetPollNetworkResponse.pollSettingListSerializer() each time it is
 * invoked.
 */
public final class PollSettingListSerializerProvider implements Function0 {
    public PollSettingListSerializerProvider() {}

    @Override
    public final Object invoke() {
        return GetPollNetworkResponse.pollSettingListSerializer();
    }

    public PollSettingListSerializerProvider(int i) {}
}
