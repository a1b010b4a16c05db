/*
 * Each invoke calls the static SessionActivityV1.stopChatAction and returns its result as is; this
 * class keeps no state between calls.
 */
package app.autojoin;

import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1;

import kotlin.jvm.functions.Function0;

public final class SessionFunction implements Function0 {
    public SessionFunction() {}

    @Override
    public final Object invoke() {
        return SessionActivityV1.stopChatAction();
    }

    // The int argument is not used.
    public SessionFunction(int i) {}
}
