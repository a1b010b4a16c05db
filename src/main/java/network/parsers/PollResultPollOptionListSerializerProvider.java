package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns the plugin's child serializer of GetPollResultNetworkResponse's pollOption each time it
 * is invoked.
 */
public final class PollResultPollOptionListSerializerProvider implements Function0 {
    public PollResultPollOptionListSerializerProvider() {}

    @Override
    public final Object invoke() {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(PollOptionNetworkResponse.Companion.serializer());
    }

    public PollResultPollOptionListSerializerProvider(int i) {}
}
