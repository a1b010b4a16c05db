package app.ui.report;

import kotlin.jvm.functions.Function0;

/**
 * Each call builds a new state from createFalseState.
 */
public final class ProviderFactory implements Function0 {
    @Override
    public final Object invoke() {
        return ReportAbuseKt.createFalseState();
    }
}
