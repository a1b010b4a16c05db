/*
 * Supplies locales from the JVM: tags are parsed with Locale.forLanguageTag, and the current list
 * holds only the JVM default locale.
 */
package app.locale

import java.util.Locale

class DefaultLocaleProvider : LocaleProvider {

    override fun parseLocale(tag: String): Locale =
        Locale.forLanguageTag(tag)

    override fun getCurrent(): AppLocaleList =
        AppLocaleList(AppLocale(java.util.Locale.getDefault()))
}
