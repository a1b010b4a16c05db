package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns GetPollsListNetworkResponse.pollSerializer() each time it is invoked.
 */
public final class PollsListPollSerializerProvider implements Function0 {
    public PollsListPollSerializerProvider() {}

    @Override
    public final Object invoke() {
        return GetPollsListNetworkResponse.pollSerializer();
    }

    public PollsListPollSerializerProvider(int i) {}
}
