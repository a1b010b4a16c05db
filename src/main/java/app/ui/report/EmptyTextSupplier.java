/*
 * Every invoke() returns a new MutableState whose initial value is null, under structural
 * equality, so readers of it must handle null.
 */
package app.ui.report;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class EmptyTextSupplier implements Function0 {
    public EmptyTextSupplier() {
    }

    public EmptyTextSupplier(int i) {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    }
}
