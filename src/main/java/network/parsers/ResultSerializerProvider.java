package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns the plugin's child serializer of ResultNetworkResponse's responses each time it is invoked.
 */
public final class ResultSerializerProvider implements Function0 {
    public ResultSerializerProvider() {}

    @Override
    public final Object invoke() {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(ResponsesNetworkResponse.Companion.serializer());
    }

    public ResultSerializerProvider(int i) {}
}
