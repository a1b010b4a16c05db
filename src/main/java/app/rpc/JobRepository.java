package app.rpc;

import app.network3.Result2;

import meeting.request.BaseResponse;
import meeting.request.StartMeetingRequest;

import pi0.l_2;

import zf0.i_2;

/**
 * Sends a start meeting request and gets a base response back.
 */
public interface JobRepository {
    /**
     * The result is wrapped in Result2.
     */
    @l_2
    i_2<Result2<BaseResponse>> fetchJobs(@l_2 StartMeetingRequest contractNodeWrapper);
}
