package session.view;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

/**
 * Wraps the captured text in a new mutable state on every call and returns that state.
 */
public final class FormattedTextSupplier implements Function0 {
    public final String text;

    public FormattedTextSupplier(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(text, SnapshotStateKt.structuralEqualityPolicy());
    }
}
