/*
 * Function0 that calls DatabasePasswordProvider.createMasterKey on every invoke and returns its
 * result.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class SupplierC implements Function0 {
    public SupplierC() {}

    @Override
    public final Object invoke() {
        return DatabasePasswordProvider.createMasterKey();
    }

    public SupplierC(int i) {}
}
