/*
 * Suspension frame for WmsSessionRegistration.registerSession. On resumption it stores the value
 * in data, sets the top bit of state and re-enters registerSession with this frame.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {

    public Object result;
    public Object data;
    public int state;
    public final WmsSessionRegistration registration;

    public SessionContinuation(WmsSessionRegistration registration, ContinuationImpl continuation) {
        super(continuation);
        this.registration = registration;
    }

    @Override
    public final Object invokeSuspend(Object dataObj) {
        this.data = dataObj;
        this.state |= Integer.MIN_VALUE;
        return this.registration.registerSession(this);
    }
}
