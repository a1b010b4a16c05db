package ixvatra

import java.net.URLEncoder

/**
 * Resolves the domain a session is served from. A session id starts with the code of its region,
 * which the provider maps to a domain; the last StandardProvider.CACHE_SIZE sessions' domains are
 * kept until clearSession drops one.
 */
object IxvaTra {
    private val domains = object : LinkedHashMap<String, String>(StandardProvider.CACHE_SIZE, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, String>?): Boolean =
            size > StandardProvider.CACHE_SIZE
    }

    /** The domain (such as "nimbus-eu.example") that serves sessionId's region. */
    fun domainFor(sessionId: String): String = synchronized(domains) {
        domains.getOrPut(sessionId) { StandardProvider.INSTANCE.domainFor(sessionId) }
    }

    fun clearSession(sessionId: String) {
        synchronized(domains) { domains.remove(sessionId) }
    }

    /** An id as it may stand in a URL path or query. */
    fun encodeId(id: String): String = URLEncoder.encode(id, "UTF-8")
}
