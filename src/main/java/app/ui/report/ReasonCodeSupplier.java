/*
 * Each invoke() returns a new MutableState seeded with the code given at construction, under
 * structural equality; changing that state does not alter the field.
 */
package app.ui.report;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class ReasonCodeSupplier implements Function0 {
    public final String code;

    public ReasonCodeSupplier(String code) {
        this.code = code;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(this.code, SnapshotStateKt.structuralEqualityPolicy());
    }
}
