/*
 * Zero-argument callback bound to one SessionViewModel at construction; each invoke calls
 * onDismiss on that same model and returns Unit.
 */
package session.view;

import com.zoho.meeting.sdk.android.session.SessionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SessionDismissAction implements Function0 {

    public final SessionViewModel session;

    public SessionDismissAction(SessionViewModel session) {
        this.session = session;
    }

    @Override
    public final Object invoke() {
        session.onDismiss();
        return Unit.INSTANCE;
    }
}
