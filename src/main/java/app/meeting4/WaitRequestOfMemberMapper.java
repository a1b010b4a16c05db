package app.meeting4;

import kotlin.jvm.functions.Function5;

/**
 * Casts five untyped row columns to their types and builds a wait request from them. A wrong
 * column type throws ClassCastException.
 */
public final class WaitRequestOfMemberMapper implements Function5 {
    public WaitRequestOfMemberMapper() {}

    @Override
    public final Object invoke(Object l, Object str, Object str2, Object l2, Object str3) {
        return MeetingRepository.speakRequest((Long) l, (String) str, (String) str2, (Long) l2, (String) str3);
    }

    public WaitRequestOfMemberMapper(int i) {}
}
