package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns PublishPollResultNetworkResponse.pollOptionSerializer() each time it is
 * invoked.
 */
public final class ChildSerializersFactory implements Function0 {
    public ChildSerializersFactory() {}

    @Override
    public final Object invoke() {
        return PublishPollResultNetworkResponse.pollOptionSerializer();
    }

    public ChildSerializersFactory(int i) {}
}
