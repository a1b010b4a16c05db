/*
 * Continuation frame for MeetingsClientImpl.loadItems: label and result record where it stopped
 * and what it resumed with, and four slots keep its locals. On resume the sign bit marks the frame
 * as resumed before loadItems is called again with it.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;

public final class ItemsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final MeetingsClientImpl owner;
    public Object result;
    public Object savedA;
    public Object savedB;
    public Object savedC;
    public Object savedD;

    public ItemsContinuation(MeetingsClientImpl meetingsClientImpl, Continuation continuation) {
        super(continuation);
        this.owner = meetingsClientImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadItems(null, this);
    }
}
