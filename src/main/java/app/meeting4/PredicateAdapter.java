/*
 * One-argument function that casts its input to Function1 and returns
 * WaitingRequestMemberQueries.notifyTableChangedSelectFour applied to it.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class PredicateAdapter implements Function1 {
    public PredicateAdapter() {
    }

    @Override
    public final Object invoke(Object function1) {
        return WaitingRequestMemberQueries.notifyTableChangedSelectFour((Function1) function1);
    }

    public PredicateAdapter(int i) {
    }
}
