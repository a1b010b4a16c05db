/*
 * One-argument callback that, when invoked with a Boolean, starts a join on the captured view
 * model using the meeting key, username and camera flag fixed at construction.
 */
package app.meeting.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class AudioToggleCallback implements Function1 {
    public final MainViewModel viewModel;
    public final String meetingKey;
    public final String username;
    public final boolean isCameraOff;

    public AudioToggleCallback(
            MainViewModel viewModel,
            String meetingKey,
            String username,
            boolean isCameraOff) {
        this.viewModel = viewModel;
        this.meetingKey = meetingKey;
        this.username = username;
        this.isCameraOff = isCameraOff;
    }

    /**
     * A null or non-Boolean argument throws before joinWithKey is reached.
     */
    @Override
    public final Object invoke(Object arg) {
        // The callback's value is only unboxed, not used.
        ((Boolean) arg).booleanValue();
        viewModel.joinWithKey(
                meetingKey,
                username,
                isCameraOff);
        return Unit.INSTANCE;
    }
}
