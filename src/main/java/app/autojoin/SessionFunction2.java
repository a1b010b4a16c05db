/*
 * A zero-argument function value that forwards every invoke to the static
 * SessionActivityV1.stopRootCallbackAction and returns that method's result.
 */
package app.autojoin;

import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1;

import kotlin.jvm.functions.Function0;

public final class SessionFunction2 implements Function0 {
    public SessionFunction2() {}

    @Override
    public final Object invoke() {
        return SessionActivityV1.stopRootCallbackAction();
    }

    // The int argument is not used.
    public SessionFunction2(int i) {}
}
