package app.rpc;

import app.meeting.request.LsTokenRequest;

import app.network3.Result2;

import meeting.request.MeetingInstanceRequest;

import pi0.l_2;

import zf0.i_2;

/**
 * The type name does not match the method name, fetchProduct.
 */
public interface KnockDataManager {
    /**
     * Sends a meeting instance request and gets an LsTokenRequest back.
     */
    @l_2
    i_2<Result2<LsTokenRequest>> fetchProduct(@l_2 MeetingInstanceRequest contractNodeWrapper);
}
