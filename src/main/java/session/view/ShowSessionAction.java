/*
 * Wraps the showMeeting call of the captured SessionViewModel as a no-argument action that returns
 * Unit.
 */
package session.view;

import com.zoho.meeting.sdk.android.session.SessionViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

// Forwards to SessionViewModel.showMeeting() and returns Unit.
public final class ShowSessionAction implements Function0 {
    public final SessionViewModel session;
    public ShowSessionAction(SessionViewModel session) { this.session = session; }
    @Override public final Object invoke() {
        // Nothing here guards against repeats, so each invoke calls showMeeting again.
        session.showMeeting();
        return Unit.INSTANCE;
    }
}
