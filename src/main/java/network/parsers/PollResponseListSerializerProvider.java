package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that defers to PollResultNetworkResponse.pollResponseListSerializerFactory() whenever
 * it is invoked.
 */
public final class PollResponseListSerializerProvider implements Function0 {
    public PollResponseListSerializerProvider() {}

    @Override
    public final Object invoke() {
        return PollResultNetworkResponse.pollResponseListSerializerFactory();
    }

    public PollResponseListSerializerProvider(int i) {}
}
