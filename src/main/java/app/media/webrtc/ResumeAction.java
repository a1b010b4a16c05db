/*
 * Zero-argument callback that resumes the stored cancellable continuation with Unit, letting the
 * suspended coroutine continue, and returns that same Unit.
 */
package app.media.webrtc;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CancellableContinuation;

public final class ResumeAction implements Function0 {

    public final CancellableContinuation continuation;

    public ResumeAction(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        this.continuation.resumeWith(unit);
        return unit;
    }
}
