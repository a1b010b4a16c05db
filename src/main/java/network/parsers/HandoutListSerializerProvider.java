package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns the plugin's child serializer of GetHandoutListNetworkResponse's handouts each time it is invoked.
 */
public final class HandoutListSerializerProvider implements Function0 {
    public HandoutListSerializerProvider() {}

    @Override
    public final Object invoke() {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(HandoutItemNetworkResponse.Companion.serializer());
    }

    public HandoutListSerializerProvider(int i) {}
}
