/*
 * Deferred call that starts a meeting after a dialog is cancelled. The dialog, schedule callback,
 * activity, four meeting strings and feature availability are captured once, and each invoke hands
 * them to ScheduleCallback.startMeetingAfterCancel, then returns Unit.
 */
package app.meeting.ui;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;

import app.meeting.ui.MainViewModel.ScheduleCallback;
import app.session.model.FeatureAvailability;

import kotlin.jvm.functions.Function0;

public final class DialogRunnableD implements Function0 {
    public final AlertDialog dialog;
    public final ScheduleCallback callback;
    /**
     * Held for this object's lifetime, so the activity stays reachable for as long as this
     * function object is.
     */
    public final Activity context;
    public final String meetingUrl;
    public final String scheduleKey;
    public final String sessionJoinLink;
    public final String sessionPassword;
    public final FeatureAvailability availability;

    /**
     * The dialog is the first constructor argument but travels last in the call; the other values
     * keep the same relative order.
     */
    public DialogRunnableD(
            AlertDialog dialog,
            ScheduleCallback callback,
            Activity context,
            String meetingUrl,
            String scheduleKey,
            String sessionJoinLink,
            String sessionPassword,
            FeatureAvailability availability) {
        this.dialog = dialog;
        this.callback = callback;
        this.context = context;
        this.meetingUrl = meetingUrl;
        this.scheduleKey = scheduleKey;
        this.sessionJoinLink = sessionJoinLink;
        this.sessionPassword = sessionPassword;
        this.availability = availability;
    }

    @Override
    public final Object invoke() {
        // The captured values are passed unchecked and unchanged, the dialog last, as
        // startMeetingAfterCancel takes them.
        ScheduleCallback.startMeetingAfterCancel(
                callback,
                context,
                meetingUrl,
                scheduleKey,
                sessionJoinLink,
                sessionPassword,
                availability,
                dialog);
        return Unit.INSTANCE;
    }
}
