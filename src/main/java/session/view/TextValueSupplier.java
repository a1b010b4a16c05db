/*
 * A zero-argument Kotlin function that returns, on every call, the same string that was captured
 * at construction.
 */
package session.view;

import kotlin.jvm.functions.Function0;

public final class TextValueSupplier implements Function0 {
    public final String text;

    public TextValueSupplier(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke() {
        return text;
    }
}
