/*
 * Static wrappers over java.util.Locale accessors. Following Locale's contract, the country,
 * language and script getters return an empty string when that field is unset.
 */
package app.locale;

import java.util.Locale;

import androidx.annotation.NonNull;

public final class LocaleUtils {

    @NonNull
    public static final String getCountry(@NonNull Locale locale) {
        return locale.getCountry();
    }

    @NonNull
    public static final String getLanguage(@NonNull Locale locale) {
        return locale.getLanguage();
    }

    @NonNull
    public static final String getScript(@NonNull Locale locale) {
        return locale.getScript();
    }

    @NonNull
    public static final String getLanguageTag(@NonNull Locale locale) {
        // Produces a BCP 47 tag from toLanguageTag, which yields "und" rather than an empty string
        // when the locale has no language.
        return locale.toLanguageTag();
    }
}
