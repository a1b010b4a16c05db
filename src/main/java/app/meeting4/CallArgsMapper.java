package app.meeting4;

import app.meeting3.ShareContentType;

import kotlin.jvm.functions.Function6;

/**
 * Adapts the six-argument o_2 interface to MeetingRepository.shareRequest by casting each argument
 * in order.
 */
public final class CallArgsMapper implements Function6 {
    public CallArgsMapper() {
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3, Object o4, Object o5) {
        // The casts fail if the argument types or their order change.
        return MeetingRepository.shareRequest((Long) o, (String) o1, (String) o2, (ShareContentType) o3, (Long) o4, (String) o5);
    }

    public CallArgsMapper(int i) {
    }
}
