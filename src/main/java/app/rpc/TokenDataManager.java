/*
 * Declares two lookups with separate request and result types. fetchRows maps a
 * MeetingTokenRequest to ParticipantListRequest, and fetchCells maps a QuestionRequest to
 * QuestionStatusState. Each result is wrapped as a Flow of Result2, and neither method depends on
 * the other.
 */
package app.rpc;

import app.meeting.request.ParticipantListRequest;
import app.meeting.request.QuestionStatusState;

import app.network3.Result2;

import meeting.request.MeetingTokenRequest;
import meeting.request.QuestionRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface TokenDataManager {
    @NotNull
    Flow<Result2<ParticipantListRequest>> fetchRows(@NotNull MeetingTokenRequest contractNodeWrapper);

    @NotNull
    Flow<Result2<QuestionStatusState>> fetchCells(@NotNull QuestionRequest contractNodeWrapper);
}
