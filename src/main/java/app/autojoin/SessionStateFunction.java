/*
 * A one-argument function value that casts its argument to MeetingMember and returns
 * WelsaRexLayoutV1Kt.sessionState for it; a non-member argument throws ClassCastException.
 */
package app.autojoin;

import com.zoho.meeting.sdk.android.meeting.presentation.WelsaRexLayoutV1Kt;

import kotlin.jvm.functions.Function1;

import meeting.MeetingMember;

public final class SessionStateFunction implements Function1 {
    public SessionStateFunction() {}

    @Override
    public final Object invoke(Object o) {
        return WelsaRexLayoutV1Kt.sessionState((MeetingMember) o);
    }

    // The int argument is not used.
    public SessionStateFunction(int i) {}
}
