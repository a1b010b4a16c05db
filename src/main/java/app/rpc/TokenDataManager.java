package app.rpc;

import app.meeting.request.ParticipantListRequest;
import app.meeting.request.QuestionStatusState;

import app.network3.Result2;

import meeting.request.MeetingTokenRequest;
import meeting.request.QuestionRequest;

import pi0.l_2;

import zf0.i_2;

/**
 * Two calls with separate request types and result types.
 */
public interface TokenDataManager {
    /**
     * Sends a meeting token request and gets a participant list back.
     */
    @l_2
    i_2<Result2<ParticipantListRequest>> fetchRows(@l_2 MeetingTokenRequest contractNodeWrapper);

    /**
     * Sends a question request and gets a question status back.
     */
    @l_2
    i_2<Result2<QuestionStatusState>> fetchCells(@l_2 QuestionRequest contractNodeWrapper);
}
