package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns MeetingListResponse.childSerializer() each time it is invoked.
 */
public final class MeetingListSerializerProvider implements Function0 {
    public MeetingListSerializerProvider() {}

    @Override
    public final Object invoke() {
        return MeetingListResponse.childSerializer();
    }

    public MeetingListSerializerProvider(int i) {}
}
