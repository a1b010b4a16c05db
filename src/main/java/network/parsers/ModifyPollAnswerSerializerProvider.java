package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns ModifyPollAnswerNetworkResponse.childSerializer() each time it is
 * invoked.
 */
public final class ModifyPollAnswerSerializerProvider implements Function0 {
    public ModifyPollAnswerSerializerProvider() {}

    @Override
    public final Object invoke() {
        return ModifyPollAnswerNetworkResponse.childSerializer();
    }

    public ModifyPollAnswerSerializerProvider(int i) {}
}
