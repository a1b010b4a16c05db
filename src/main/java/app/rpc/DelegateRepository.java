package app.rpc;

import app.meeting.request.StatusRequest;

import app.network3.Result2;

import app.meeting.request.MeetingCredentials;

import pi0.l_2;

import zf0.i_2;

/**
 * The type name does not match the method name, fetchCustomer.
 */
public interface DelegateRepository {
    /**
     * Gets a status request for the given meeting credentials.
     */
    @l_2
    i_2<Result2<StatusRequest>> fetchCustomer(@l_2 MeetingCredentials contractNodeWrapper);
}
