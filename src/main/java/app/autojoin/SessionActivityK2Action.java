/*
 * Calls SessionActivityV1.currentSessionState on each invoke, so callers get the state at that
 * moment.
 */
package app.autojoin;

import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1;

import kotlin.jvm.functions.Function0;

public final class SessionActivityK2Action implements Function0 {
    public SessionActivityK2Action() {}

    @Override
    public final Object invoke() {
        return SessionActivityV1.currentSessionState();
    }
}
