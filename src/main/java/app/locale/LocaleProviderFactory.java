/*
 * Builds a new DefaultLocaleProvider on every call and returns it typed as LocaleProvider.
 */
package app.locale;

import androidx.annotation.NonNull;

public final class LocaleProviderFactory {

    @NonNull
    public static final LocaleProvider create() {
        return new DefaultLocaleProvider();
    }
}
