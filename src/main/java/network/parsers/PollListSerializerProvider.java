package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns the plugin's child serializer of GetPollNetworkResponse's polls each time it is invoked.
 */
public final class PollListSerializerProvider implements Function0 {
    public PollListSerializerProvider() {}

    @Override
    public final Object invoke() {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(PollNetworkResponse.Companion.serializer());
    }

    public PollListSerializerProvider(int i) {}
}
