package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns the plugin's child serializer of QAListNetworkResponse's question each time it is invoked.
 */
public final class QuestionSerializerProvider implements Function0 {
    public QuestionSerializerProvider() {}

    @Override
    public final Object invoke() {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(QuestionNetworkResponse.Companion.serializer());
    }

    public QuestionSerializerProvider(int i) {}
}
