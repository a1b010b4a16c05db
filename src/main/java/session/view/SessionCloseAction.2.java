package session.view;

import com.zoho.meeting.sdk.android.session.SessionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Binds onClose of the captured view model to a no-argument callback that returns Unit.
 */
public final class SessionCloseAction implements Function0 {

    public final SessionViewModel session;

    public SessionCloseAction(SessionViewModel session) {
        this.session = session;
    }

    @Override
    public final Object invoke() {
        session.onClose();
        return Unit.INSTANCE;
    }
}
