/*
 * Resume frame for RtcpMexClient.connect, with public slots for a saved text and a saved value.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import rtcp.mex.result.RTCPMexException;

public final class LookupContinuation extends ContinuationImpl {
    public String savedText;
    public Object savedValue;
    public Object result;
    public int label;
    public final RtcpMexClient client;

    public LookupContinuation(RtcpMexClient rtcpMexClient, Continuation continuation) {
        super(continuation);
        this.client = rtcpMexClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws RTCPMexException {
        this.result = obj;
        // Sets label's sign bit while keeping its low bits, then calls back into connect with
        // three null arguments; connect may throw RTCPMexException.
        this.label |= Integer.MIN_VALUE;
        return this.client.connect(null, null, null, this);
    }
}
