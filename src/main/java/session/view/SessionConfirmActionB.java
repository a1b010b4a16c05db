/*
 * Zero-argument callback bound to one SessionViewModel at construction; each invoke calls
 * onConfirm on that same model and returns Unit.
 */
package session.view;

import com.zoho.meeting.sdk.android.session.SessionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SessionConfirmActionB implements Function0 {

    public final SessionViewModel session;

    public SessionConfirmActionB(SessionViewModel session) {
        this.session = session;
    }

    @Override
    public final Object invoke() {
        session.onConfirm();
        return Unit.INSTANCE;
    }
}
