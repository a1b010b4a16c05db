package app.ui.report;

import g4.q5_2;

import kotlin.jvm.functions.Function0;

public final class ReasonCodeSupplier implements Function0 {
    public final String code;

    public ReasonCodeSupplier(String str) {
        this.code = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Wraps the captured code string in a new state holder on every call.
        return q5_2.g(this.code, null, 2, null);
    }
}
