/*
 * Deferred call that starts a webinar: the splash view model, meeting details and activity are
 * captured, and each invoke calls startWebinar with the details and activity.
 */
package app.meeting.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.meeting.data.MeetingDetails;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class MeetingJoinRunnable implements Function0 {
    public final SplashViewModel2 viewModel;
    public final MeetingDetails meetingDetails;
    /**
     * Keeps the activity reachable for as long as this function object lives.
     */
    public final AppCompatActivity activity;

    public MeetingJoinRunnable(
            SplashViewModel2 viewModel,
            MeetingDetails meetingDetails,
            AppCompatActivity activity) {
        this.viewModel = viewModel;
        this.meetingDetails = meetingDetails;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        viewModel.startWebinar(meetingDetails, activity);
        return Unit.INSTANCE;
    }
}
