/*
 * Each invoke calls the static SessionActivityV1.stopOverlayAction and returns its result
 * unchanged; this class holds no state.
 */
package app.autojoin;

import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1;

import kotlin.jvm.functions.Function0;

public final class SessionStartFunction implements Function0 {
    public SessionStartFunction() {}

    @Override
    public final Object invoke() {
        return SessionActivityV1.stopOverlayAction();
    }

    // The int argument is not used.
    public SessionStartFunction(int i) {}
}
