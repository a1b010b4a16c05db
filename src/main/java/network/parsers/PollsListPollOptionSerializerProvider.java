package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns GetPollsListNetworkResponse.pollOptionSerializer() each time it is
 * invoked.
 */
public final class PollsListPollOptionSerializerProvider implements Function0 {
    public PollsListPollOptionSerializerProvider() {}

    @Override
    public final Object invoke() {
        return GetPollsListNetworkResponse.pollOptionSerializer();
    }

    public PollsListPollOptionSerializerProvider(int i) {}
}
