/*
 * Builds the nullable string-to-object map serializer anew on each invoke through
 * ConferenceInfo.nullableStringToObjectMapSerializer().
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class NullableMapSerializerProvider implements Function0 {
    public NullableMapSerializerProvider() {}

    @Override
    public final Object invoke() {
        return ConferenceInfo.nullableStringToObjectMapSerializer();
    }

    public NullableMapSerializerProvider(int i) {}
}
