package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns QuestionNetworkResponse.answersSerializer() each time it is invoked.
 */
public final class AnswersSerializerProvider implements Function0 {
    public AnswersSerializerProvider() {}

    @Override
    public final Object invoke() {
        return QuestionNetworkResponse.answersSerializer();
    }

    public AnswersSerializerProvider(int i) {}
}
