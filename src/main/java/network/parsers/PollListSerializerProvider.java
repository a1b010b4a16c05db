package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns GetPollNetworkResponse.pollListSerializer() each time it is invoked.
 */
public final class PollListSerializerProvider implements Function0 {
    public PollListSerializerProvider() {}

    @Override
    public final Object invoke() {
        return GetPollNetworkResponse.pollListSerializer();
    }

    public PollListSerializerProvider(int i) {}
}
