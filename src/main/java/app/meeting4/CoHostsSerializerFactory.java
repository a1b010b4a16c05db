/*
 * Builds a serializer on every invoke by calling HandleModifiedCoHostsResponse.createSerializer();
 * this class keeps no copy of the result.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class CoHostsSerializerFactory implements Function0 {
    public CoHostsSerializerFactory() {}

    @Override
    public final Object invoke() {
        return HandleModifiedCoHostsResponse.createSerializer();
    }

    public CoHostsSerializerFactory(int i) {}
}
