/*
 * Exposes FloatingContainerV1Kt.getFloatingOffset as a no-argument function, so the value is read
 * afresh on every invoke.
 */
package app.autojoin;

import com.zoho.meeting.sdk.android.meeting.presentation.FloatingContainerV1Kt;

import kotlin.jvm.functions.Function0;

public final class MeetingControlsToggleAction implements Function0 {
    public MeetingControlsToggleAction() {}

    @Override
    public final Object invoke() {
        return FloatingContainerV1Kt.getFloatingOffset();
    }
}
