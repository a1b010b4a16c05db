/*
 * Resume frame for MeetingsInMemoryDataSource.fetchWithRetry, with slots for two objects, a long,
 * an int and an ig0.a_2 value.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public Object savedFirst;
    public Object savedSecond;
    public ig0.a_2 savedLock;
    public long savedLong;
    public int savedInt;
    public Object result;
    public int label;
    public final MeetingsInMemoryDataSource dataSource;

    public RetryContinuation(MeetingsInMemoryDataSource meetingsInMemoryDataSource, ContinuationImpl completion) {
        super(completion);
        this.dataSource = meetingsInMemoryDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit, for example 3 becomes 0x80000003, then re-enters fetchWithRetry
        // with two null arguments and this object.
        this.label |= Integer.MIN_VALUE;
        return this.dataSource.fetchWithRetry(null, null, this);
    }
}
