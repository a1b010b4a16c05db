package app.rpc;

import ge0.t2_2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;

import meeting.request.DomainRequest;
import meeting.request.RequestType;
import meeting.request.ResponseStatus;

import pi0.l_2;
import pi0.m_2;

/**
 * Handles bulk requests by passing results to a callback.
 */
public interface BulkHandler {
    /**
     * Suspends; the callback gets two strings, a status and the request type.
     */
    @m_2
    Object handleBulk(@l_2 DomainRequest contractNodeWrapper, @l_2 Function4<? super String, ? super String, ? super ResponseStatus, ? super RequestType, t2_2> contentNodeNode, @l_2 Continuation<? super t2_2> $completion);
}
