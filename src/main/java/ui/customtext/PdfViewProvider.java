/*
 * Kotlin zero-argument function that calls AndroidPdfView.provide() on each invocation and returns
 * its result; both constructors do nothing.
 */
package ui.customtext;

import com.zoho.meeting.view.customviews.AndroidPdfView;

import kotlin.jvm.functions.Function0;

public final class PdfViewProvider implements Function0 {
    public PdfViewProvider() {}

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AndroidPdfView.provide();
    }

    public PdfViewProvider(int i) {}
}
