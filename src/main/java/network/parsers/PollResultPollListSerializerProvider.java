package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns the plugin's child serializer of GetPollResultNetworkResponse's polls each time it is
 * invoked.
 */
public final class PollResultPollListSerializerProvider implements Function0 {
    public PollResultPollListSerializerProvider() {}

    @Override
    public final Object invoke() {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(PollNetworkResponse.Companion.serializer());
    }

    public PollResultPollListSerializerProvider(int i) {}
}
