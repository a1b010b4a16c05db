package app.glide

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers

/**
 * AuthenticatedImageUrl — GlideUrl subclass that compares and hashes by its cache key only,
 * so the headers do not take part in equality.
 */
class AuthenticatedImageUrl(
    var url: String,           // Full image URL
    var headers: Headers           // Request headers
) : GlideUrl(url, headers) {

    // Hash of the cache key, computed on first use
    private var cachedHash: Int = 0

    override fun equals(other: Any?): Boolean {
        // Equal when the cache keys are equal
        return if (other is GlideUrl) cacheKey == other.cacheKey else false
    }

    override fun hashCode(): Int {
        // Zero doubles as "not computed yet", so a cache key whose scaled hash is zero is hashed
        // again on every call.
        if (cachedHash == 0) cachedHash = cacheKey.hashCode() * 31
        return cachedHash
    }
}
