/*
 * A zero-argument function value that calls the static SessionActivityV1.stopAllMonitorsAction on
 * each invoke and hands back its result unchanged.
 */
package app.autojoin;

import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1;

import kotlin.jvm.functions.Function0;

public final class SessionEndFunction implements Function0 {
    public SessionEndFunction() {}

    @Override
    public final Object invoke() {
        return SessionActivityV1.stopAllMonitorsAction();
    }

    // The int argument is not used.
    public SessionEndFunction(int i) {}
}
