package session.view;

import com.zoho.meeting.sdk.android.session.SessionViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

// Forwards to SessionViewModel.endMeetingForAll() and returns Unit.
public final class EndSessionAction implements Function0 {
    public final SessionViewModel session;
    public EndSessionAction(SessionViewModel session) { this.session = session; }
    @Override public final Object invoke() {
        // Runs on every invoke; repeated invokes call endMeetingForAll again, since nothing here prevents
        // a second call.
        session.endMeetingForAll();
        return Unit.INSTANCE;
    }
}
