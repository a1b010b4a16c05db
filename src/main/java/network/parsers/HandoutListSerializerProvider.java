package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns GetHandoutListNetworkResponse.childSerializer() each time it is invoked.
 */
public final class HandoutListSerializerProvider implements Function0 {
    public HandoutListSerializerProvider() {}

    @Override
    public final Object invoke() {
        return GetHandoutListNetworkResponse.childSerializer();
    }

    public HandoutListSerializerProvider(int i) {}
}
