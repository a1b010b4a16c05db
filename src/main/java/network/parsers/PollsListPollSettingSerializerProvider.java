package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns GetPollsListNetworkResponse.pollSettingSerializer() when invoked. The int
 * constructor ignores its argument.
 */
public final class PollsListPollSettingSerializerProvider implements Function0 {
    public PollsListPollSettingSerializerProvider() {}

    @Override
    public final Object invoke() {
        return GetPollsListNetworkResponse.pollSettingSerializer();
    }

    public PollsListPollSettingSerializerProvider(int i) {}
}
