package app.rpc;

import ge0.t2_2;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import meeting.model.RecordingInfo;
import meeting.request.DomainRequest2;
import meeting.request.RequestType;
import meeting.request.ResponseStatus;

import pi0.l_2;
import pi0.m_2;

/**
 * Handles batch requests and reports recordings back through a callback.
 */
public interface BatchHandler {
    /**
     * Suspends; the callback gets the recording list, the status and the request type.
     */
    @m_2
    Object handleBatch(@l_2 DomainRequest2 contractNodeWrapper, @l_2 Function3<? super ArrayList<RecordingInfo>, ? super ResponseStatus, ? super RequestType, t2_2> arrayList, @l_2 Continuation<? super t2_2> $completion);
}
