/*
 * Holds one shared DefaultLocaleProvider created at class load, whereas LocaleProviderFactory
 * builds a new one on each call.
 */
package app.locale;

import androidx.annotation.NonNull;

public final class LocaleProviderHolder {

    @NonNull
    public static final LocaleProvider provider = new DefaultLocaleProvider();

    @NonNull
    public static final LocaleProvider getProvider() {
        return provider;
    }
}
