/*
 * Adapts WaitingRequestMemberQueries.notifyTableChangedSelect to a Function1. The argument must be
 * a Function1, or the cast throws.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class ListTransform implements Function1 {
    public ListTransform() {}

    public ListTransform(int i) {}

    @Override
    public final Object invoke(Object obj) {
        return WaitingRequestMemberQueries.notifyTableChangedSelect((Function1) obj);
    }
}
