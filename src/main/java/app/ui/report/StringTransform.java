package app.ui.report;

import kotlin.jvm.functions.Function1;

/**
 * Casts the input to String before passing it to ignoreString; a non-String input throws.
 */
public final class StringTransform implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ReportAbuseKt.ignoreString((String) obj);
    }
}
