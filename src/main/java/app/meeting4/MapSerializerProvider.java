/*
 * Builds the string-to-object map serializer anew on each invoke through
 * ConferenceInfo.stringToObjectMapSerializer().
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class MapSerializerProvider implements Function0 {
    public MapSerializerProvider() {}

    @Override
    public final Object invoke() {
        return ConferenceInfo.stringToObjectMapSerializer();
    }

    public MapSerializerProvider(int i) {}
}
