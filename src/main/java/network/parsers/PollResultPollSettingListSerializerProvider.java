package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that calls GetPollResultNetworkResponse.pollSettingListSerializerFactory() each time
 * it is invoked.
 */
public final class PollResultPollSettingListSerializerProvider implements Function0 {
    public PollResultPollSettingListSerializerProvider() {}

    @Override
    public final Object invoke() {
        return GetPollResultNetworkResponse.pollSettingListSerializerFactory();
    }

    public PollResultPollSettingListSerializerProvider(int i) {}
}
