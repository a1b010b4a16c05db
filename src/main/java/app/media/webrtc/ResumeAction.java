package app.media.webrtc;

import app.meta3.Unit;
import kotlin.jvm.functions.Function0;
import vf0.p_2;

public final class ResumeAction implements Function0 {

    public final p_2 continuation;

    public ResumeAction(p_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Resumes the continuation with Unit and returns that same Unit.
        this.continuation.resumeWith(unit);
        return unit;
    }
}
