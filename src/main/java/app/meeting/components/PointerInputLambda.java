/*
 * Casts its argument to p_2 and returns CallControlSingletons.singleCellSpan for it; both
 * constructors ignore any input.
 */
package app.meeting.components;

import app.lazygrid.p_2;

import kotlin.jvm.functions.Function1;

@SuppressWarnings("ALL")
public final class PointerInputLambda implements Function1 {

    public PointerInputLambda(int dummy) {
    }

    @Override
    public final Object invoke(Object obj) {
        return CallControlSingletons.singleCellSpan((p_2) obj);
    }

    public PointerInputLambda() {
    }
}
