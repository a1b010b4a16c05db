/*
 * Each invoke() returns a new MutableState seeded with the label given at construction, under
 * structural equality; later changes to that state leave the field as it was.
 */
package app.ui.report;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class ReasonLabelSupplier implements Function0 {
    public final String label;

    public ReasonLabelSupplier(String label) {
        this.label = label;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(this.label, SnapshotStateKt.structuralEqualityPolicy());
    }
}
