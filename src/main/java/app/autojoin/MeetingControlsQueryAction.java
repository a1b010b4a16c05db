/*
 * Exposes FloatingContainerV1Kt.getFloatingVisibility as a no-argument function, so the value is
 * read afresh on every invoke.
 */
package app.autojoin;

import com.zoho.meeting.sdk.android.meeting.presentation.FloatingContainerV1Kt;

import kotlin.jvm.functions.Function0;

public final class MeetingControlsQueryAction implements Function0 {
    public MeetingControlsQueryAction() {}

    @Override
    public final Object invoke() {
        return FloatingContainerV1Kt.getFloatingVisibility();
    }
}
