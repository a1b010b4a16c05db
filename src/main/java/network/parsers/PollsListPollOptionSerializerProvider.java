package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns the plugin's child serializer of GetPollsListNetworkResponse's pollOption each time it is
 * invoked.
 */
public final class PollsListPollOptionSerializerProvider implements Function0 {
    public PollsListPollOptionSerializerProvider() {}

    @Override
    public final Object invoke() {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(PollOptionNetworkResponse.Companion.serializer());
    }

    public PollsListPollOptionSerializerProvider(int i) {}
}
