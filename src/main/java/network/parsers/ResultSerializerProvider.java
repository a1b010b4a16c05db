package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns ResultNetworkResponse.childSerializer() each time it is invoked.
 */
public final class ResultSerializerProvider implements Function0 {
    public ResultSerializerProvider() {}

    @Override
    public final Object invoke() {
        return ResultNetworkResponse.childSerializer();
    }

    public ResultSerializerProvider(int i) {}
}
