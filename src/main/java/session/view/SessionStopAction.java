/*
 * A zero-argument action that calls stopSession on the session view model captured at construction
 * each time it runs, then returns Unit.INSTANCE.
 */
package session.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import com.zoho.meeting.sdk.android.session.SessionViewModel;

public final class SessionStopAction implements Function0 {
    public final SessionViewModel session;

    public SessionStopAction(SessionViewModel session) {
        this.session = session;
    }

    @Override
    public final Object invoke() {
        session.stopSession();
        return Unit.INSTANCE;
    }
}
