/*
 * Zero-argument callback bound to one SessionViewModel at construction; each invoke calls
 * onActionSelected on that same model and returns Unit.
 */
package session.view;

import com.zoho.meeting.sdk.android.session.SessionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SessionSelectAction implements Function0 {

    public final SessionViewModel session;

    public SessionSelectAction(SessionViewModel session) {
        this.session = session;
    }

    @Override
    public final Object invoke() {
        session.onActionSelected();
        return Unit.INSTANCE;
    }
}
