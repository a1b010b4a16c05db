/*
 * Maps a MeetingMember to the value WelsaRexLayoutV1Kt.participantKeyOfItem gives for it; any
 * other non-null argument type throws ClassCastException.
 */
package app.autojoin;

import com.zoho.meeting.sdk.android.meeting.presentation.WelsaRexLayoutV1Kt;

import kotlin.jvm.functions.Function1;

import meeting.MeetingMember;

public final class MeetingVAdapter implements Function1 {
    public MeetingVAdapter() {}

    @Override
    public final Object invoke(Object member) {
        return WelsaRexLayoutV1Kt.participantKeyOfItem(((MeetingMember)member));
    }
}
