package app.meeting4;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the nullable string pair serializer on demand.
 */
public final class DefaultValueProvider implements Function0 {

    public DefaultValueProvider() {}

    @Override
    public final Object invoke() {
        return ConferenceInfo.nullableStringPairSerializer();
    }

    public DefaultValueProvider(int i) {}
}
