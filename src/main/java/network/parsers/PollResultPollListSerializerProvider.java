package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that calls GetPollResultNetworkResponse.pollListSerializerFactory() each time it is
 * invoked.
 */
public final class PollResultPollListSerializerProvider implements Function0 {
    public PollResultPollListSerializerProvider() {}

    @Override
    public final Object invoke() {
        return GetPollResultNetworkResponse.pollListSerializerFactory();
    }

    public PollResultPollListSerializerProvider(int i) {}
}
