/*
 * Zero-argument callback bound at construction to one SessionViewModel and one Context; each
 * invoke calls onContextAction on that model with that same Context and returns Unit.
 */
package session.view;

import android.content.Context;

import com.zoho.meeting.sdk.android.session.SessionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SessionContextAction implements Function0 {

    public final SessionViewModel session;

    public final Context context;

    public SessionContextAction(SessionViewModel session, Context context) {
        this.session = session;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        session.onContextAction(context);
        return Unit.INSTANCE;
    }
}
