/*
 * Holds the tracking settings: parsed endpoint patterns, ignored endpoints, preserved segments, an
 * enabled flag, domain groups and a domain filter configuration. The nested Builder gathers values
 * through chained calls and hands every domain, TLD, prefix and suffix rule to a
 * DomainFilterConfig.Builder. Its build copies each collection, so a built config does not share
 * the builder's mutable lists or sets. The companion's instance comes from an empty Builder, so it
 * has no patterns, endpoints, segments or groups, and enabled is true.
 */
package domain.filter

/** Configuration class for tracking parameters and patterns */
class TrackingConfig(
        val dynamicPatterns: List<EndpointPattern>,
        val ignoredEndpoints: List<String>,
        val enabled: Boolean,
        val preservedSegments: Set<String>,
        val domainFilterConfig: DomainFilterConfig,
        // If you add new properties, don't forget to handle them in Builder.build().
        val domainGroups: List<String> = emptyList(),
) {
    companion object {
        /**
         * Kotlin's default lazy mode is synchronized, so the config is built once, on first
         * access, even when several threads read it.
         */
        val instance by lazy { Builder().build() }
    }

    class Builder {
        /**
         * Each addPattern call parses its string right away through EndpointPattern.parse, so a
         * string it cannot parse fails at the add call rather than in build.
         */
        private val dynamicPatterns = mutableListOf<EndpointPattern>()
        private val ignoredEndpoints = mutableListOf<String>()
        private val preservedSegments = mutableSetOf<String>()
        /**
         * Tracking stays on unless setEnabled(false) is called before build.
         */
        private var enabled: Boolean = true
        private val domainFilterBuilder = DomainFilterConfig.Builder()
        private val domainGroups=mutableListOf<String>()





        fun addPattern(pattern: String): Builder {
            dynamicPatterns.add(EndpointPattern.parse(pattern))
            return this
        }

        fun addPatterns(vararg patterns: String): Builder {
            // Each string goes through addPattern in turn. If one fails to parse, the strings
            // before it in the same call are already added.
            patterns.forEach { addPattern(it) }
            return this
        }


        fun addAllowedDomains(vararg domains: String): Builder {
            domainFilterBuilder.addAllowOnlyDomains(*domains)
            return this
        }

        fun addAllowedTlds(vararg tlds: String): Builder {
            domainFilterBuilder.addAllowOnlyTlds(*tlds)
            return this
        }


        fun setEnabled(enabled: Boolean): Builder {
            this.enabled = enabled
            return this
        }

        /**
         * Each call snapshots the current state into a new config. Calls made to the builder
         * afterwards do not change configs that were already built.
         */
        fun build(): TrackingConfig =
                TrackingConfig(
                        dynamicPatterns = dynamicPatterns.toList(),
                        ignoredEndpoints = ignoredEndpoints.toList(),
                        enabled = enabled,
                        preservedSegments = preservedSegments.toSet(),
                        domainFilterConfig = domainFilterBuilder.build(),
                        domainGroups=domainGroups.toList()
                )

        fun addDomainGroups(vararg patterns: String): Builder {
            // This is a list, so duplicate groups are kept in the order they were added.
            domainGroups.addAll(patterns)
            return this
        }

        fun addIgnoredPrefixes(vararg prefixes: String): Builder {
            domainFilterBuilder.addIgnoredDomainPrefixes(*prefixes)
            return this
        }


        fun addIgnoredSuffixes(vararg suffixes: String): Builder {
            domainFilterBuilder.addIgnoredDomainSuffixes(*suffixes)
            return this
        }

        /**
         * Add ignored domains.
         */
        fun addIgnoredDomains(vararg domains: String): Builder {
            domainFilterBuilder.addIgnoredDomains(*domains)
            return this
        }

        /**
         * Adds multiple endpoints to the list of ignored endpoints.
         *
         * @param endpoints Endpoints to ignore.
         */
        fun addEndpoints(vararg endpoints: String): Builder{
            ignoredEndpoints.addAll(endpoints)
            return this
        }

        fun addIgnoredTlds(vararg tlds: String): Builder {
            domainFilterBuilder.addIgnoredTlds(*tlds)
            return this
        }

        fun addSegments(vararg segments: String): Builder {
            // The set drops exact duplicates only. Because case is kept, "Id" and "id" are stored
            // as two separate entries.
            preservedSegments.addAll(segments)  // Keep case
            return this
        }


    }



}
