/*
 * Adapts LocalPinMemberQueries.notifyInsertChanged to Function1: invoke casts its argument to
 * Function1 and returns the call's result, throwing ClassCastException for any other type.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

/**
 * LocalPinInsertChangedFunction - forwards to LocalPinMemberQueries.notifyInsertChanged().
 */
public final class LocalPinInsertChangedFunction implements Function1 {
    public LocalPinInsertChangedFunction() {}

    @Override
    public final Object invoke(Object listener) {
        return LocalPinMemberQueries.notifyInsertChanged((Function1) listener);
    }

    public LocalPinInsertChangedFunction(int i) {}

}
