/*
 * Each invoke() builds a new MutableState starting at false with structural equality, so later
 * setting an equal value is not treated as a change.
 */
package app.ui.report;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class DefaultMessageSupplier implements Function0 {
    public DefaultMessageSupplier() {
    }

    public DefaultMessageSupplier(int i) {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    }
}
