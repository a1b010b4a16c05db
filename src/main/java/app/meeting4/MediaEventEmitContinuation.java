/*
 * Resumption state for MediaEventSource.emit. invokeSuspend keeps the resumed value in
 * resultValue, sets the sign bit of resumeFlags and calls emit again with a null value and this
 * continuation. arg1 to arg4 are not written here.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MediaEventEmitContinuation extends ContinuationImpl {

    public final MediaEventSource mediaEventSource;

    public Object arg1;

    public Object arg2;

    public Object arg3;

    public Object arg4;

    public int resumeFlags;

    public Object resultValue;

    public MediaEventEmitContinuation(MediaEventSource mediaEventSource, Continuation arg1) {
        super(arg1);
        this.mediaEventSource = mediaEventSource;
    }

    @Override
    public final Object invokeSuspend(Object arg0) {
        this.resultValue = arg0;
        this.resumeFlags = resumeFlags | Integer.MIN_VALUE;
        return mediaEventSource.emit(null, this);
    }
}
