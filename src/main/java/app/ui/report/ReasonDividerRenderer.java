/*
 * Adapts ReportAbuseComposables.buildHistoryLabel to Function2 by casting its two arguments to
 * Composer and Integer; mismatched argument types throw ClassCastException.
 */
package app.ui.report;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ReasonDividerRenderer implements Function2 {
    public ReasonDividerRenderer() {
    }

    public ReasonDividerRenderer(int i) {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ReportAbuseComposables.buildHistoryLabel((Composer) obj, (Integer) obj2);
    }
}
