/*
 * A zero-argument action that calls closeSession on the session view model captured at
 * construction each time it runs, then returns Unit.INSTANCE.
 */
package session.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import com.zoho.meeting.sdk.android.session.SessionViewModel;

public final class SessionCloseAction implements Function0 {
    public final SessionViewModel session;

    public SessionCloseAction(SessionViewModel session) {
        this.session = session;
    }

    @Override
    public final Object invoke() {
        session.closeSession();
        return Unit.INSTANCE;
    }
}
