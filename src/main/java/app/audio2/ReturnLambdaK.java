/*
 * Adapts SubscriptionManager.extractSecondGroup to Function1 by casting the argument to CallStats
 * and returning the call's result.
 */
package app.audio2;

import kotlin.jvm.functions.Function1;

import stats.CallStats;

public final class ReturnLambdaK implements Function1 {
    @Override
    public final Object invoke(Object stats) {
        return SubscriptionManager.extractSecondGroup((CallStats) stats);
    }
}
