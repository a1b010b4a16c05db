package app.ui.report;

import g4.q5_2;

import kotlin.jvm.functions.Function0;

public final class ReasonTextSupplier implements Function0 {
    public final String text;

    public ReasonTextSupplier(String str) {
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each call creates a separate holder seeded with the text.
        return q5_2.g(this.text, null, 2, null);
    }
}
