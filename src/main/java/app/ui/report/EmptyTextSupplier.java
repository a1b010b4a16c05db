package app.ui.report;

import g4.q5_2;

import kotlin.jvm.functions.Function0;

public final class EmptyTextSupplier implements Function0 {
    public EmptyTextSupplier() {
    }

    public EmptyTextSupplier(int i) {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Creates a holder whose initial value is null, not an empty string.
        return q5_2.g(null, null, 2, null);
    }
}
