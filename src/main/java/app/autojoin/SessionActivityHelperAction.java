/*
 * Calls SessionActivityV1.SecureFlagCoroutine.setScreenSecure on each invoke and returns its
 * result unchanged to the caller.
 */
package app.autojoin;

import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1;

import kotlin.jvm.functions.Function0;

public final class SessionActivityHelperAction implements Function0 {
    public SessionActivityHelperAction() {}

    @Override
    public final Object invoke() {
        return SessionActivityV1.SecureFlagCoroutine.setScreenSecure();
    }
}
