/*
 * Wraps the ReportPage given at construction in a new MutableState on each invoke(); every state
 * starts from that same object, and setValue on one state leaves the account field untouched.
 */
package app.ui.report;

import app.session.model.ReportPage;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class ReasonAccountSupplier implements Function0 {
    public final ReportPage account;

    public ReasonAccountSupplier(ReportPage reportPage) {
        this.account = reportPage;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(this.account, SnapshotStateKt.structuralEqualityPolicy());
    }
}
