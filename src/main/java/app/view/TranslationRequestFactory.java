/*
 * Creates a ViewTranslationRequest.Builder for the given autofill id and virtual child id, passing
 * both straight to its constructor.
 */
package app.view;

import android.view.autofill.AutofillId;
import android.view.translation.ViewTranslationRequest;

public final class TranslationRequestFactory {
    public static ViewTranslationRequest.Builder createTranslationRequestBuilder(AutofillId autofillId, long virtualChildId) {
        return new ViewTranslationRequest.Builder(autofillId, virtualChildId);
    }
}
