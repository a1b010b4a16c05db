/*
 * Zero-argument function that calls ViewModelDefaults.initialize and returns null; the int
 * constructor does nothing.
 */
package ui.viewmodel;

import kotlin.jvm.functions.Function0;

public final class NoOpCallback implements Function0 {
    public NoOpCallback() {
    }

    @Override
    public final Object invoke() {
        ViewModelDefaults.initialize();
        return null;
    }

    public NoOpCallback(int i) {
    }
}
