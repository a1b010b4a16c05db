/*
 * Each invoke() returns a new MutableState seeded with the text given at construction, under
 * structural equality; later changes to that state leave the field as it was.
 */
package app.ui.report;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class ReasonTextSupplier implements Function0 {
    public final String text;

    public ReasonTextSupplier(String text) {
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(this.text, SnapshotStateKt.structuralEqualityPolicy());
    }
}
