package app.rpc;

import app.meeting.request.MeetingParamsState;

import app.network3.Result2;

import meeting.request.ParamRequest;

import pi0.l_2;

import zf0.i_2;

/**
 * Gets the meeting params state for a param request.
 */
public interface ContractRepository {
    /**
     * The request must not be null.
     */
    @l_2
    i_2<Result2<MeetingParamsState>> fetchContract(@l_2 ParamRequest contractNodeWrapper);
}
