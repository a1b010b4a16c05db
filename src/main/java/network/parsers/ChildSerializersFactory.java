package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns the plugin's child serializer of PublishPollResultNetworkResponse's pollOption each time it is
 * invoked.
 */
public final class ChildSerializersFactory implements Function0 {
    public ChildSerializersFactory() {}

    @Override
    public final Object invoke() {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(PollOptionNetworkResponse.Companion.serializer());
    }

    public ChildSerializersFactory(int i) {}
}
