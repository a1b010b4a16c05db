/*
 * Contract for reading the app's current locale list and for parsing a language tag into a Locale.
 */
package app.locale;

import java.util.Locale;

import androidx.annotation.NonNull;

public interface LocaleProvider {
    @NonNull
    AppLocaleList getCurrent();

    @NonNull
    Locale parseLocale(@NonNull String languageTag);
}
