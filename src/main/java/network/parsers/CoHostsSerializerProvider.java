package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns MeetingDetailsResponse2.createCoHostsSerializer() each time it is
 * invoked.
 */
public final class CoHostsSerializerProvider implements Function0 {
    public CoHostsSerializerProvider() {}

    @Override
    public final Object invoke() {
        return MeetingDetailsResponse2.createCoHostsSerializer();
    }

    public CoHostsSerializerProvider(int i) {}
}
