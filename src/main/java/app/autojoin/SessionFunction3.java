/*
 * Calls the static SessionActivityV1.stopMeetingAction whenever invoked and returns its result
 * unchanged; no arguments are taken and no state is stored.
 */
package app.autojoin;

import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1;

import kotlin.jvm.functions.Function0;

public final class SessionFunction3 implements Function0 {
    public SessionFunction3() {}

    @Override
    public final Object invoke() {
        return SessionActivityV1.stopMeetingAction();
    }

    // The int argument is not used.
    public SessionFunction3(int i) {}
}
