package app.meeting4;

import cf0.n_2;

/**
 * Casts five untyped row columns to their types and builds a wait request from them. A wrong
 * column type throws ClassCastException.
 */
public final class WaitRequestOfMemberMapper implements n_2 {
    public WaitRequestOfMemberMapper() {}

    @Override
    public final Object u(Object l, Object str, Object str2, Object l2, Object str3) {
        return MeetingRepository.convertToWaitRequest((Long) l, (String) str, (String) str2, (Long) l2, (String) str3);
    }

    public WaitRequestOfMemberMapper(int i) {}
}
