/*
 * Calls SessionActivityV1.stopMeetingTimerAction on each invoke and returns its result unchanged
 * to the caller.
 */
package app.autojoin;

import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1;

import kotlin.jvm.functions.Function0;

public final class SessionOpenAction implements Function0 {
    public SessionOpenAction() {}

    @Override
    public final Object invoke() {
        return SessionActivityV1.stopMeetingTimerAction();
    }
}
