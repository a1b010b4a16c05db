/*
 * Each call builds a new snapshot mutable state that starts as input and compares new values by
 * structural equality.
 */
package app.ui.report;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class StringFactory implements Function0 {
    public final String input;

    public StringFactory(String input) {
        this.input = input;
    }

    @Override
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(this.input, SnapshotStateKt.structuralEqualityPolicy());
    }
}
