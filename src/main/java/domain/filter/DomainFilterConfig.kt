package domain.filter

/**
 * Filter configuration for domains.
 *
 * @property ignoredDomains Domains to ignore
 * @property ignoredDomainPrefixes Domain prefixes to ignore
 * @property ignoredDomainSuffixes Domain suffixes to ignore
 * @property allowOnlyDomains Domains that are allowed
 * @property allowOnlyTLDs TLDs that are allowed
 * @property ignoredTLDs TLDs to ignore
 */
data class DomainFilterConfig(
    val ignoredDomains: Set<String> = emptySet(),
    val ignoredDomainPrefixes: Set<String> = emptySet(),
    val ignoredDomainSuffixes: Set<String> = emptySet(),
    val allowOnlyDomains: Set<String> = emptySet(),
    val allowOnlyTLDs: Set<String> = emptySet(),
    val ignoredTLDs: Set<String> = emptySet(),
) {
    /** Builder for constructing a filter config */
    class Builder {
        /**
         * Duplicates collapse after normalization, since each input is lowercased and trimmed
         * before insertion.
         */
        private val ignoredDomains = mutableSetOf<String>()
        private val ignoredDomainPrefixes = mutableSetOf<String>()
        private val ignoredDomainSuffixes = mutableSetOf<String>()
        private val allowOnlyDomains = mutableSetOf<String>()
        private val allowOnlyTLDs = mutableSetOf<String>()
        private val ignoredTLDs = mutableSetOf<String>()

        fun addIgnoredDomains(vararg domains: String) = apply {
            // Surrounding dots are stripped, so " .Example.COM. " is stored as "example.com".
            this.ignoredDomains.addAll(domains.map { it.lowercase().trim().trim('.') })
        }

        fun addIgnoredDomainPrefixes(vararg prefixes: String) = apply {
            this.ignoredDomainPrefixes.addAll(prefixes.map { it.lowercase().trim() }.filter { it.isNotEmpty() })
        }

        fun addIgnoredDomainSuffixes(vararg suffixes: String) = apply {
            this.ignoredDomainSuffixes.addAll(suffixes.mapNotNull { suffix ->
                val clean = suffix.lowercase().trim().trim('.').removePrefix(".")
                // An input of only dots or spaces cleans to empty and is skipped, not stored as
                // "" or a lone "." entry.
                if (clean.isNotEmpty()) ".$clean" else null
            })
        }

        fun addAllowOnlyDomains(vararg domains: String) = apply {
            this.allowOnlyDomains.addAll(domains.map { it.lowercase().trim().trim('.') })
        }

        fun addAllowOnlyTlds(vararg tlds: String) = apply {
            // A leading dot is added when absent, so "COM" and ".com" both store ".com"; a blank
            // input becomes ".".
            this.allowOnlyTLDs.addAll(tlds.map { it.lowercase().trim().let { tld -> if (tld.startsWith(".")) tld else ".$tld" } })
        }

        fun addIgnoredTlds(vararg tlds: String) = apply {
            // Same normalization as allow-only TLDs, so both sets compare in the ".tld" form.
            this.ignoredTLDs.addAll(tlds.map { it.lowercase().trim().let { tld -> if (tld.startsWith(".")) tld else ".$tld" } })
        }

        /**
         * Each set is copied, so later builder calls do not change an already built config.
         */
        fun build() = DomainFilterConfig(
            ignoredDomains = ignoredDomains.toSet(),
            ignoredDomainPrefixes = ignoredDomainPrefixes.toSet(),
            ignoredDomainSuffixes = ignoredDomainSuffixes.toSet(),
            allowOnlyDomains = allowOnlyDomains.toSet(),
            allowOnlyTLDs = allowOnlyTLDs.toSet(),
            ignoredTLDs = ignoredTLDs.toSet()
        )
    }

    companion object {
        @JvmStatic
        val DEFAULT = DomainFilterConfig()
    }
}
