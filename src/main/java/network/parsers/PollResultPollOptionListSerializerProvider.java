package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that calls GetPollResultNetworkResponse.pollOptionListSerializerFactory() each time it
 * is invoked.
 */
public final class PollResultPollOptionListSerializerProvider implements Function0 {
    public PollResultPollOptionListSerializerProvider() {}

    @Override
    public final Object invoke() {
        return GetPollResultNetworkResponse.pollOptionListSerializerFactory();
    }

    public PollResultPollOptionListSerializerProvider(int i) {}
}
