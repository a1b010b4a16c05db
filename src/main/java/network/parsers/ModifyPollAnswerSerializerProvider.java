package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns the plugin's child serializer of ModifyPollAnswerNetworkResponse's pollResponse each time it is
 * invoked.
 */
public final class ModifyPollAnswerSerializerProvider implements Function0 {
    public ModifyPollAnswerSerializerProvider() {}

    @Override
    public final Object invoke() {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(ModifyPollResponseNetworkResponse.Companion.serializer());
    }

    public ModifyPollAnswerSerializerProvider(int i) {}
}
