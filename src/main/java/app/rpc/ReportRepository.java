package app.rpc;

import app.meeting.request.MemberRequest;

import app.network3.Result2;

import meeting.request.BodyRequest;

import pi0.l_2;

import zf0.i_2;

/**
 * Fetches or searches member data using the same request type.
 */
public interface ReportRepository {
    /**
     * Fetches member data with no query or filter.
     */
    @l_2
    i_2<Result2<MemberRequest>> fetchReport(@l_2 BodyRequest contractNodeWrapper);

    /**
     * Same as fetchReport, but query and filter are required and must not be null.
     */
    @l_2
    i_2<Result2<MemberRequest>> searchReport(@l_2 BodyRequest contractNodeWrapper, @l_2 String query, @l_2 String filter);
}
