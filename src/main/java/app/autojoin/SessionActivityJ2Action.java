/*
 * Calls SessionActivityV1.currentSessionMode on each invoke, so callers get the mode at that
 * moment.
 */
package app.autojoin;

import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1;

import kotlin.jvm.functions.Function0;

public final class SessionActivityJ2Action implements Function0 {
    public SessionActivityJ2Action() {}

    @Override
    public final Object invoke() {
        return SessionActivityV1.currentSessionMode();
    }
}
