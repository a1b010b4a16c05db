package app.glide

import pl.h_2
import pl.k_2

/**
 * AuthenticatedImageUrl — h_2 subclass that compares and hashes by its cache key c() only,
 * so the headers do not take part in equality.
 */
class AuthenticatedImageUrl(
    var url: String,           // Full image URL
    var headers: k_2           // Request headers
) : h_2(url, headers) {

    // Hash of the cache key, computed on first use
    private var cachedHash: Int = 0

    override fun equals(other: Any?): Boolean {
        // Equal when the cache keys are equal
        return if (other is h_2) c() == other.c() else false
    }

    override fun hashCode(): Int {
        // Zero doubles as "not computed yet", so a cache key whose scaled hash is zero is hashed
        // again on every call.
        if (cachedHash == 0) cachedHash = c().hashCode() * 31
        return cachedHash
    }
}
