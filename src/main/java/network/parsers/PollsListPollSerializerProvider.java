package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns the plugin's child serializer of GetPollsListNetworkResponse's polls each time it is invoked.
 */
public final class PollsListPollSerializerProvider implements Function0 {
    public PollsListPollSerializerProvider() {}

    @Override
    public final Object invoke() {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(PollNetworkResponse.Companion.serializer());
    }

    public PollsListPollSerializerProvider(int i) {}
}
