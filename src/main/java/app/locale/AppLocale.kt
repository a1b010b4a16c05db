/*
 * Wraps a java.util.Locale and bases its equality, hash and string form on the locale's language
 * tag. The string constructor and getCurrent both go through LocaleProviderHolder.provider.
 */
package app.locale

import java.util.Locale

class AppLocale(val locale: Locale) {

    constructor(tag: String) : this(LocaleProviderHolder.provider.parseLocale(tag))

    val language: String
        get() = locale.language

    val country: String
        get() = locale.country

    val script: String
        get() = locale.script

    val languageTag: String
        get() = locale.toLanguageTag()

    /**
     * Two wrappers around different Locale objects are equal when their tags match, and hashCode
     * uses the same tag so that it stays consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other == null -> false
            other !is AppLocale -> false
            this === other -> true
            else -> locale.toLanguageTag() == other.locale.toLanguageTag()
        }
    }

    override fun hashCode(): Int = locale.toLanguageTag().hashCode()

    override fun toString(): String = locale.toLanguageTag()

    companion object {

        fun getCurrent(): AppLocale {
            val locales = LocaleProviderHolder.provider.getCurrent()
            // Throws if the provider returns an empty list.
            return locales.getLocaleAt(0)
        }
    }
}
