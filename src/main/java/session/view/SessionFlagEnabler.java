/*
 * A zero-argument action that sets enabledFlag to true on the captured session view model each
 * time it runs, then returns Unit.INSTANCE.
 */
package session.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import com.zoho.meeting.sdk.android.session.SessionViewModel;

public final class SessionFlagEnabler implements Function0 {
    public final SessionViewModel session;

    public SessionFlagEnabler(SessionViewModel session) {
        this.session = session;
    }

    @Override
    public final Object invoke() {
        session.enabledFlag = true;
        return Unit.INSTANCE;
    }
}
