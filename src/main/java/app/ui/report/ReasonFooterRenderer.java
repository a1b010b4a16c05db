/*
 * Adapts ReportAbuseComposables.buildDescriptionLabel to Function2: it casts the arguments to
 * Composer and Integer and returns the result; other argument types throw ClassCastException.
 */
package app.ui.report;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ReasonFooterRenderer implements Function2 {
    public ReasonFooterRenderer() {
    }

    public ReasonFooterRenderer(int i) {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ReportAbuseComposables.buildDescriptionLabel((Composer) obj, (Integer) obj2);
    }
}
