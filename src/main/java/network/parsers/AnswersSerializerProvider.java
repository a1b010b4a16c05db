package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns the plugin's child serializer of QuestionNetworkResponse's answers each time it is invoked.
 */
public final class AnswersSerializerProvider implements Function0 {
    public AnswersSerializerProvider() {}

    @Override
    public final Object invoke() {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(AnswerNetworkResponse.Companion.serializer());
    }

    public AnswersSerializerProvider(int i) {}
}
