package app.ui.report;

import g4.p2_2;

import ge0.t2_2;

import kotlin.jvm.functions.Function1;

public final class ReasonInputHandler implements Function1 {
    public final p2_2 inputField;

    public ReasonInputHandler(p2_2 filterValueParams) {
        this.inputField = filterValueParams;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast requires a String; a null argument is passed to setValue unchanged.
        this.inputField.setValue((String) obj);
        return t2_2.a;
    }
}
