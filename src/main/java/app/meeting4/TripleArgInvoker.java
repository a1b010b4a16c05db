/*
 * A Function3 whose invoke forwards to p. p casts the three arguments to ma0.e1_2, ab0.x_2 and
 * cb0.c_2 and returns MeetingApi.shouldRetry for them.
 */
package app.meeting4;

import kotlin.jvm.functions.Function3;

public final class TripleArgInvoker implements Function3 {
	public TripleArgInvoker() {
	}

	@Override
	public final Object invoke(Object arg1, Object arg2, Object arg3) {
		return p(arg1, arg2, arg3);
	}

	public final Object p(Object arg1, Object arg2, Object arg3) {
		return MeetingApi.shouldRetry((ma0.e1_2) arg1, (ab0.x_2) arg2, (cb0.c_2) arg3);
	}

	public TripleArgInvoker(int marker) {
	}
}
