package app.locale;

import java.util.Locale;

import annotations.NonNull;

/**
 * Gives the current locale data and turns a language tag into a Locale.
 */
public interface LocaleProvider {
    @NonNull
    PathInfoBuilder getCurrent();

    @NonNull
    Locale parseLocale(@NonNull String languageTag);
}
