package app.meeting4;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that supplies the country-list serializer for IxvaLorInfo.
 */
public final class DefaultProviderThunk implements Function0 {
    public DefaultProviderThunk() {}

    @Override
    public final Object invoke() {
        return IxvaLorInfo.countryListSerializer();
    }

    public DefaultProviderThunk(int i) {}
}
