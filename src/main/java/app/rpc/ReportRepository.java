/*
 * Declares two lookups over a BodyRequest that both emit Result2 of MemberRequest through a Flow.
 */
package app.rpc;

import app.meeting.request.MemberRequest;

import app.network3.Result2;

import meeting.request.BodyRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface ReportRepository {
    @NotNull
    Flow<Result2<MemberRequest>> fetchReport(@NotNull BodyRequest contractNodeWrapper);

    /**
     * Takes the same request as fetchReport plus query and filter strings, both marked not null,
     * so callers pass empty strings rather than null.
     */
    @NotNull
    Flow<Result2<MemberRequest>> searchReport(@NotNull BodyRequest contractNodeWrapper, @NotNull String query, @NotNull String filter);
}
