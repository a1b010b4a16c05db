/*
 * Wraps a platform AutofillId in a library-restricted holder; wrap and the constructor store it,
 * and getAutofillId returns it cast back.
 */
package contentcapture.compat;

import android.view.autofill.AutofillId;

import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class AutofillIdCompat {
    // Typed as Object, so the field's declaration does not name AutofillId, a type that exists
    // only from API 26; getAutofillId casts it back.
    public final Object mWrappedObj;

    @RequiresApi(26)
    public AutofillIdCompat(AutofillId autofillId) {
        this.mWrappedObj = autofillId;
    }

    @RequiresApi(26)
    public static AutofillIdCompat wrap(AutofillId autofillId) {
        return new AutofillIdCompat(autofillId);
    }

    @RequiresApi(26)
    public AutofillId getAutofillId() {
        return (AutofillId) this.mWrappedObj;
    }
}
