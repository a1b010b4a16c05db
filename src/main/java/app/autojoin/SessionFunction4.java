/*
 * A zero-argument function value that calls the static SessionActivityV1.releaseSessionAction on
 * every invoke and passes its result back.
 */
package app.autojoin;

import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1;

import kotlin.jvm.functions.Function0;

public final class SessionFunction4 implements Function0 {
    public SessionFunction4() {}

    @Override
    public final Object invoke() {
        return SessionActivityV1.releaseSessionAction();
    }

    // The int argument is not used.
    public SessionFunction4(int i) {}
}
