/*
 * Deferred call that opens a meeting through a captured ScheduleCallback. The activity, four
 * meeting strings and host flag are fixed at construction and passed to openMeeting on each
 * invoke, which then returns Unit.
 */
package app.meeting.ui;

import android.app.Activity;

import app.meeting.ui.MainViewModel.ScheduleCallback;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class LoginRunnable implements Function0 {
    public final ScheduleCallback callback;
    public final Activity activity;
    public final String meetingUrl;
    public final String scheduleKey;
    public final String sessionJoinLink;
    public final String sessionPassword;
    /**
     * Forwarded unchanged as openMeeting's last argument.
     */
    public final boolean joinAsHost;

    /**
     * The argument order matches openMeeting's, so swapping two String arguments here compiles yet
     * hands openMeeting the wrong values.
     */
    public LoginRunnable(
            ScheduleCallback callback,
            Activity activity,
            String meetingUrl,
            String scheduleKey,
            String sessionJoinLink,
            String sessionPassword,
            boolean joinAsHost) {
        this.callback = callback;
        this.activity = activity;
        this.meetingUrl = meetingUrl;
        this.scheduleKey = scheduleKey;
        this.sessionJoinLink = sessionJoinLink;
        this.sessionPassword = sessionPassword;
        this.joinAsHost = joinAsHost;
    }

    @Override
    public final Object invoke() {
        callback.openMeeting(
                activity,
                meetingUrl,
                scheduleKey,
                sessionJoinLink,
                sessionPassword,
                joinAsHost);
        return Unit.INSTANCE;
    }
}
