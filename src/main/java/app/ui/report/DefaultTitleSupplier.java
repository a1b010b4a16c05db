/*
 * Produces a new MutableState initialised to an empty string on every invoke(), compared
 * structurally; both constructors are empty.
 */
package app.ui.report;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class DefaultTitleSupplier implements Function0 {
    public DefaultTitleSupplier() {
    }

    public DefaultTitleSupplier(int i) {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    }
}
