/*
 * Collection of AppLocale values backed by a list, built from a list, from varargs or from
 * comma-separated language tags. The Collection methods delegate to that list.
 */
package app.locale

class AppLocaleList(val locales: List<AppLocale>) : Collection<AppLocale> {

    constructor(vararg locales: AppLocale) : this(locales.toList())

    /**
     * Example: "en-US, ,fr" gives en-US and fr, with the blank entry dropped, and an empty string
     * gives an empty list.
     */
    constructor(languageTags: String) : this(localesOf(languageTags))

    /**
     * Computed once at construction rather than read from locales on each call.
     */
    override val size = locales.size

    fun getLocaleAt(index: Int): AppLocale = locales[index]

    override fun iterator(): Iterator<AppLocale> = locales.iterator()

    override fun isEmpty(): Boolean = locales.isEmpty()

    override fun contains(element: AppLocale): Boolean = locales.contains(element)

    override fun containsAll(elements: Collection<AppLocale>): Boolean =
        locales.containsAll(elements)

    /**
     * Compares the lists in order, so [en, fr] does not equal [fr, en].
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppLocaleList) return false
        return locales == other.locales
    }

    override fun hashCode(): Int = locales.hashCode()

    override fun toString(): String = "LocaleList(localeList=$locales)"

    companion object {

        /**
         * Shared single instance that getEmpty hands out instead of building a new empty list.
         */
        private val EMPTY = AppLocaleList(emptyList<AppLocale>())

        fun getEmpty(): AppLocaleList = EMPTY

        fun getCurrent(): AppLocaleList = LocaleProviderHolder.provider.getCurrent()

        // Comma-separated language tags, each trimmed
        private fun localesOf(languageTags: String): List<AppLocale> =
            languageTags.split(',')
                .map { it.trim().toString() }
                .filter { it.isNotEmpty() }
                .map { tag -> AppLocale(tag) }
    }

}
