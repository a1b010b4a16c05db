/*
 * Works as a one-argument Kotlin function that maps a participant to the value of
 * AudioBuilder.getRoleStatus.
 */
package app.composeui;

import kotlin.jvm.functions.Function1;

import session.ParticipantInfo;

public final class RoleStatusSelector implements Function1 {
    public RoleStatusSelector(int i) {
        this();
    }

    public RoleStatusSelector() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object participant) {
        // The cast throws ClassCastException for any argument that is not a ParticipantInfo.
        return AudioBuilder.getRoleStatus((ParticipantInfo) participant);
    }
}
