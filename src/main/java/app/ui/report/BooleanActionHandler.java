package app.ui.report;

import ge0.t2_2;

import kotlin.jvm.functions.Function1;

public final class BooleanActionHandler implements Function1 {
    public BooleanActionHandler() {
    }

    public BooleanActionHandler(int i) {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return t2_2.a;
    }
}
