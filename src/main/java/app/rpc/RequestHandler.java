package app.rpc;

import ge0.t2_2;

import app.meeting.request.EditRecordingDetails;

import cf0.n_2;

import kotlin.coroutines.Continuation;

import meeting.request.MeetingDomainRequest;
import meeting.request.RequestType;
import meeting.request.ResponseStatus;

import pi0.l_2;
import pi0.m_2;

/**
 * Handles meeting domain requests and reports back through a five-argument callback.
 */
public interface RequestHandler {
    /**
     * The callback gets recording details, two strings, a status and the request type, and returns
     * t2_2.
     */
    @m_2
    Object handleRequest(@l_2 MeetingDomainRequest contractNodeWrapper, @l_2 n_2<? super EditRecordingDetails, ? super String, ? super String, ? super ResponseStatus, ? super RequestType, t2_2> contentNodeNode, @l_2 Continuation<? super t2_2> $completion);
}
