/*
 * Exposes the constant name "Locale" both as a static field and through a static getter.
 */
package app.locale;

import androidx.annotation.NonNull;

public final class LocaleConstants {

    @NonNull
    public static final String NAME = "Locale";

    public static final String getName() {
        return NAME;
    }
}
