/*
 * Holds bitmaps strongly in an LRU whose limit counts bytes, since each entry's size is its
 * bitmap's byte count. A put measures the bitmap first; one larger than the whole limit is never
 * stored, and any older entry under its key is removed. Entries the LRU drops are reported to the
 * eviction listener through entryRemoved. trimMemory clears or halves the cache by level.
 */
package memory.cache

import android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND
import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
import android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
import android.graphics.Bitmap
import app.time.SizeCalculator
import app.util.SizedLruCache
import memory.cache.MemoryCache.BotContract
import memory.cache.MemoryCache.Key

/** An in-memory memory cache with strong references to the cached [Bitmap]s. */
internal class StrongMemoryCache(maxSize: Int, private val evictionListener: AppContextHolder) : ConferenceType {

    private val cache = StrongLruCache(maxSize)

    override fun getMaxSize(): Int = cache.maxSize()

    override fun trimMemory(level: Int) {


        when {
            level >= TRIM_MEMORY_BACKGROUND -> clear()
            // Background and higher are caught first, so this halves the held bytes (8000 to 4000)
            // only for running-low up to UI-hidden; other levels change nothing.
            level in TRIM_MEMORY_RUNNING_LOW until TRIM_MEMORY_UI_HIDDEN -> cache.trimToSize(cache.size() / 2)
        }
    }

    override fun get(key: Key): BotContract? {
        return cache[key]?.let { BotContract(it.bitmap, it.extras) }
    }

    override fun put(key: Key, bitmap: Bitmap, extras: Map<String, Any>) {

        val size = SizeCalculator.byteCountOf(bitmap)

        // An oversized bitmap still goes to the listener, which sees the new bitmap as evicted.
        if (size <= cache.maxSize()) cache.put(key, CachedBitmap(bitmap, extras, size)) else {

            // If 'bitmap' cannot fit in the memory cache then don't call cache.put(key, CachedBitmap(...)).
            // Instead, pass it to evictionListener.onEvicted.

            cache.remove(key)
            evictionListener.onEvicted(key, bitmap, extras, size)
        }
    }

    override fun remove(key: Key): Boolean = cache.remove(key) != null

    override val keys: Set<Key> get() = cache.snapshot().keys

    override val size get() = cache.size()

    override fun clear() = cache.evictAll()


    private class CachedBitmap(

        val bitmap: Bitmap,

        val extras: Map<String, Any>,

        val size: Int,
    )


    private inner class StrongLruCache(size: Int) : SizedLruCache<Key, CachedBitmap>(size) {

        // Using the stored byte count makes maxSize a byte budget rather than an entry count.
        override fun sizeOf(key: Key, value: CachedBitmap): Int {
            return value.size
        }

        override fun entryRemoved(evicted: Boolean, key: Key, oldValue: CachedBitmap, newValue: CachedBitmap?) {
            evictionListener.onEvicted(key, oldValue.bitmap, oldValue.extras, oldValue.size)
        }
    }
}
