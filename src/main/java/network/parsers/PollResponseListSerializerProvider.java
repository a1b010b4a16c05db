package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns the plugin's child serializer of PollResultNetworkResponse's pollResponse whenever
 * it is invoked.
 */
public final class PollResponseListSerializerProvider implements Function0 {
    public PollResponseListSerializerProvider() {}

    @Override
    public final Object invoke() {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(kotlinx.serialization.json.JsonObject.Companion.serializer());
    }

    public PollResponseListSerializerProvider(int i) {}
}
