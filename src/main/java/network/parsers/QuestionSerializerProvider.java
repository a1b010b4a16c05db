package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns QAListNetworkResponse.questionSerializer() each time it is invoked.
 */
public final class QuestionSerializerProvider implements Function0 {
    public QuestionSerializerProvider() {}

    @Override
    public final Object invoke() {
        return QAListNetworkResponse.questionSerializer();
    }

    public QuestionSerializerProvider(int i) {}
}
