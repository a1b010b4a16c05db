/*
 * A two-argument function value that casts its inputs to CaptureTarget and Boolean, in that order,
 * and returns what SessionActivityV1$SessionEventCollector$Callbacks.setCaptureEnabled gives;
 * swapping the arguments throws ClassCastException.
 */
package app.autojoin;

import app.audio2.CaptureTarget;

import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1$SessionEventCollector$Callbacks;

import kotlin.jvm.functions.Function2;

public final class SessionFunction5 implements Function2 {
    public SessionFunction5() {}

    @Override
    public final Object invoke(Object o, Object o1) {
        return SessionActivityV1$SessionEventCollector$Callbacks.setCaptureEnabled((CaptureTarget) o, (Boolean) o1);
    }

    // The int argument is not used.
    public SessionFunction5(int i) {}
}
