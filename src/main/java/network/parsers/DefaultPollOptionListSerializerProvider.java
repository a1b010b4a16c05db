package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns the plugin's child serializer of GetPollNetworkResponse's pollOption on each
 * invocation. The int constructor ignores its argument.
 */
public final class DefaultPollOptionListSerializerProvider implements Function0 {
    public DefaultPollOptionListSerializerProvider() {}

    @Override
    public final Object invoke() {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(PollOptionNetworkResponse.Companion.serializer());
    }

    public DefaultPollOptionListSerializerProvider(int i) {}
}
