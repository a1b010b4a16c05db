package app.rpc;

import app.meeting.request.ContentListEvent;
import app.meeting.request.ServerStatusResult;

import app.network3.Result2;

import meeting.request.MeetingRoleRequest;
import meeting.request.PollRequest2;

import pi0.l_2;

import zf0.i_2;

/**
 * Two calls with different request types and different result types.
 */
public interface StageRepository {
    /**
     * Sends a role request and gets a content list event back.
     */
    @l_2
    i_2<Result2<ContentListEvent>> fetchWorkflow(@l_2 MeetingRoleRequest contractNodeWrapper);

    /**
     * Sends a poll request and gets a server status result back.
     */
    @l_2
    i_2<Result2<ServerStatusResult>> fetchStages(@l_2 PollRequest2 contractNodeWrapper);
}
