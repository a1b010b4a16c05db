package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns the plugin's child serializer of SubmitPollMultiAnswerNetworkResponse's pollResponse each time it is invoked.
 */
public final class PollResponseSerializerProvider implements Function0 {
    public PollResponseSerializerProvider() {}

    @Override
    public final Object invoke() {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(SubmitResponseNetworkResponse.Companion.serializer());
    }

    public PollResponseSerializerProvider(int i) {}
}
