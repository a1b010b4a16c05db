/*
 * Zero-argument Kotlin function that calls SessionPresenterAndroid.getSessionState afresh on each
 * invoke, so the state is read at call time, not at construction.
 */
package app.participants;

import com.zoho.meeting.sdk.android.session.SessionPresenterAndroid;

import kotlin.jvm.functions.Function0;

public final class SessionStateProvider implements Function0 {
    public SessionStateProvider() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SessionPresenterAndroid.getSessionState();
    }

    // The argument is not used.
    public SessionStateProvider(int i) {
    }
}
