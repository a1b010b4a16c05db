package session.view;

import g4.q5_2;

import kotlin.jvm.functions.Function0;

/**
 * Passes the captured text to q5_2.g on every call and returns that result as it is.
 */
public final class FormattedTextSupplier implements Function0 {
    public final String text;

    public FormattedTextSupplier(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke() {
        return q5_2.g(text, null, 2, null);
    }
}
