/*
 * Bound at construction to one ForceDomainDialogFragment; each invoke calls that fragment's
 * dismissAllowingStateLoss and then returns t2_2.a.
 */
package app.util3;

import ge0.t2_2;

import kotlin.jvm.functions.Function0;

public final class SheetCloseSupplier implements Function0 {
    public final ForceDomainDialogFragment sheet;
    public SheetCloseSupplier(ForceDomainDialogFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public final Object invoke() {
        this.sheet.dismissAllowingStateLoss();
        return t2_2.a;
    }
}
