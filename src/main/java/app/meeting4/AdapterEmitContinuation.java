/*
 * Holds the locals of NullableLongToIntAdapter.emit while it is suspended. When resumed,
 * invokeSuspend records the result, sets the sign bit of flags and calls emit again with a null
 * value and this object.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdapterEmitContinuation extends ContinuationImpl {

    public final NullableLongToIntAdapter nullableLongToIntAdapter;

    public Object responseResult;

    public Object sessionId;

    public Object sessionUrl;

    public Object mediaManager;

    public Object videoCapturer;

    public int flags;

	public AdapterEmitContinuation(NullableLongToIntAdapter nullableLongToIntAdapter, Continuation completion) {
        super(completion);

		this.nullableLongToIntAdapter = nullableLongToIntAdapter;
    }

    @Override
    public final Object invokeSuspend(Object response) {
		this.responseResult = response;
		// Setting Integer.MIN_VALUE marks the next emit call as a resumption of this continuation
		// rather than a fresh call.
		this.flags = flags | Integer.MIN_VALUE;
		return nullableLongToIntAdapter.emit(null, this);
	}
}
