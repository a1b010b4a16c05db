/*
 * Takes an amount from a per-key quota in MeetingsInMemoryDataSource.quotaRemaining and returns
 * the part of the amount the quota could not cover. invoke builds a fresh copy through create and
 * runs invokeSuspend at once; the body never suspends.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ConsumeQuotaCoroutine extends SuspendLambda implements Function2 {

    public final int amount;
    public final String key;
    public final MeetingsInMemoryDataSource dataSource;

    public ConsumeQuotaCoroutine(MeetingsInMemoryDataSource dataSource, String key, int amount, Continuation continuation) {
        super(2, continuation);
        this.dataSource = dataSource;
        this.key = key;
        this.amount = amount;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ConsumeQuotaCoroutine consumeQuotaCoroutine = new ConsumeQuotaCoroutine(this.dataSource, this.key, this.amount, continuation);
        return consumeQuotaCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ConsumeQuotaCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A key with no entry counts as zero quota. The whole amount then comes back and the map
        // is not written.
        Integer currentQuota = (Integer) dataSource.quotaRemaining.get(key);
        int quotaVal;
        if (currentQuota != null) {
            quotaVal = currentQuota;
        } else {
            quotaVal = 0;
        }
        if (quotaVal > 0) {
            int usageCount = this.amount;
            // Strict less-than: an amount equal to the quota falls through, stores 0 and returns
            // 0. For example, quota 10 and amount 3 stores 7 and returns 0.
            if (usageCount < quotaVal) {
                dataSource.quotaRemaining.put(key, new Integer(quotaVal - usageCount));
                return new Integer(0);
            }
            dataSource.quotaRemaining.put(key, new Integer(0));
            // Shortfall example: quota 4 and amount 10 stores 0 and returns 6.
            int reminderCount = this.amount - quotaVal;
            return new Integer(reminderCount);
        }
        // Quota zero or below leaves the map untouched and reports the full amount as uncovered.
        int usageCount = this.amount;
        return new Integer(usageCount);
    }
}
