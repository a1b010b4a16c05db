/*
 * Calls SessionActivityV1.clearSessionState on each invoke and returns its result unchanged to the
 * caller.
 */
package app.autojoin;

import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1;

import kotlin.jvm.functions.Function0;

public final class SessionActivityB2Action implements Function0 {
    public SessionActivityB2Action() {}

    @Override
    public final Object invoke() {
        return SessionActivityV1.clearSessionState();
    }
}
