/*
 * Works as a one-argument Kotlin function that maps a participant to the value of
 * AudioBuilder.getMuteStatus.
 */
package app.composeui;

import kotlin.jvm.functions.Function1;

import session.ParticipantInfo;

public final class MuteStatusSelector implements Function1 {
    public MuteStatusSelector(int i) {
        this();
    }

    public MuteStatusSelector() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object participant) {
        // The cast throws ClassCastException for any argument that is not a ParticipantInfo.
        return AudioBuilder.getMuteStatus((ParticipantInfo) participant);
    }
}
