package app.rpc;

import app.meeting.request.TargetStatusHolder;

import app.network3.Result2;

import meeting.request.PollRequest3;

import pi0.l_2;

import zf0.i_2;

/**
 * Gets a target status holder for a poll request.
 */
public interface WidgetRepository {
    /**
     * The request must not be null.
     */
    @l_2
    i_2<Result2<TargetStatusHolder>> fetchWidgets(@l_2 PollRequest3 contractNodeWrapper);
}
