/*
 * Captures a presenter and a boolean at construction and, when invoked, passes both to the static
 * SessionPresenterAndroid.applySessionFlag, returning Unit. Because both fields are final, a given
 * instance always applies the same flag to the same presenter.
 */
package app.participants;

import kotlin.Unit;

import com.zoho.meeting.sdk.android.session.SessionPresenterAndroid;

import kotlin.jvm.functions.Function0;

public final class SessionFlagAction implements Function0 {
    public final SessionPresenterAndroid presenter;
    public final boolean flag;

    public SessionFlagAction(SessionPresenterAndroid presenter, boolean flag) {
        this.presenter = presenter;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SessionPresenterAndroid.applySessionFlag(presenter, flag);
        return Unit.INSTANCE;
    }
}
