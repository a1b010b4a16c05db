package app.meeting.components;

import ge0.t2_2;

import kotlin.jvm.functions.Function0;

@SuppressWarnings("ALL")
public final class EmptyUnitLambda implements Function0 {
    public EmptyUnitLambda() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return t2_2.a;
    }

    /**
     * The int argument is never read; both constructors build the same object.
     */
    public EmptyUnitLambda(int i) {
    }
}
