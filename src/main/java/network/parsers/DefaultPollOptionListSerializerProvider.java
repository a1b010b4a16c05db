package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns GetPollNetworkResponse.defaultPollOptionListSerializer() on each
 * invocation. The int constructor ignores its argument.
 */
public final class DefaultPollOptionListSerializerProvider implements Function0 {
    public DefaultPollOptionListSerializerProvider() {}

    @Override
    public final Object invoke() {
        return GetPollNetworkResponse.defaultPollOptionListSerializer();
    }

    public DefaultPollOptionListSerializerProvider(int i) {}
}
