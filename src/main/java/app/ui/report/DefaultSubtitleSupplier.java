/*
 * Each invoke() returns a fresh MutableState holding an empty string under structural equality, so
 * no two calls share the same state.
 */
package app.ui.report;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class DefaultSubtitleSupplier implements Function0 {
    public DefaultSubtitleSupplier() {
    }

    public DefaultSubtitleSupplier(int i) {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    }
}
