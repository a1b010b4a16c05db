/*
 * Caches decoded bitmaps by width and height so that a later decode of the same dimensions can
 * write into an earlier bitmap through inBitmap, and it hands out reusable int arrays by length.
 * init must run first, because the caches and the shared decode options are lateinit; clearCaches
 * and trimCaches do nothing before it.
 */
package session.signaling

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache

object BitmapCache {
    private val TAG = "ZBitmapFactory"

    private lateinit var memCache: LruCache<Int, Bitmap>
    private lateinit var pixelsArrCache: LruCache<Int, IntArray>
    private lateinit var bitmapOption: BitmapFactory.Options
    /**
     * Reuse hit and miss counts, reset only by init.
     */
    private var hitCount: Int = 0
    private var missCount: Int = 0

    fun init(maxSizeBytes: Int) {
        memCache = BitmapLruCache(maxSizeBytes)
        pixelsArrCache = IntArrayLruCache(maxSizeBytes)
        bitmapOption = BitmapFactory.Options()
        hitCount = 0
        missCount = 0
    }

    fun clearCaches() {
        if (::memCache.isInitialized) {
            memCache.evictAll()
            pixelsArrCache.evictAll()
        }
    }

    fun trimCaches() {
        if (::memCache.isInitialized) {
            // Evicts least recently used entries down to a quarter of each limit, e.g. 8,000,000
            // to 2,000,000.
            val bitmapCacheTargetSizeBytes = memCache.maxSize() / 4
            memCache.trimToSize(bitmapCacheTargetSizeBytes)
            val pixelsArrayCacheTargetSizeBytes = pixelsArrCache.maxSize() / 4
            pixelsArrCache.trimToSize(pixelsArrayCacheTargetSizeBytes)
        }
    }

    private class BitmapLruCache(maxSize: Int) : LruCache<Int, Bitmap>(maxSize) {
        override fun sizeOf(key: Int, value: Bitmap?): Int {
            return value?.allocationByteCount ?: 0
        }
    }

    private class IntArrayLruCache(maxSize: Int) : LruCache<Int, IntArray>(maxSize) {
        /**
         * Weighs arrays by element count, so this limit counts ints, not bytes.
         */
        override fun sizeOf(key: Int, array: IntArray?): Int {
            return array?.size ?: 0
        }
    }

    /**
     * E.g. 100 by 50 gives 3150.
     */
    fun computeKey(w: Int, h: Int): Int = 31 * w + h
    fun keyOf(bitmap: Bitmap): Int = computeKey(bitmap.width, bitmap.height)

    fun getPixelsArray(size: Int): IntArray {
        return try {
            // Callers share the cached array along with its old contents; any exception falls back
            // to a fresh array.
            if (pixelsArrCache[size] == null) {
                val arr = IntArray(size)
                pixelsArrCache.put(size, arr)
                arr
            } else {
                pixelsArrCache[size]
            }
        } catch (e: Exception) {
            val arr = IntArray(size)
            pixelsArrCache.put(size, arr)
            arr
        }
    }

    fun cacheBitmap(bitmap: Bitmap) {
        memCache.put(keyOf(bitmap), bitmap)
    }

    /**
     * setup recycle bitmap
     * */
    fun decodeBitmap(data: ByteArray?, offset: Int, size: Int): Bitmap {
        // The first pass reads only outWidth and outHeight, and errors here are ignored.
        bitmapOption.inJustDecodeBounds = true
        bitmapOption.inBitmap = null
        bitmapOption.inDensity = 0
        bitmapOption.inScaled = false

        // decode bounds only
        try {
            BitmapFactory.decodeByteArray(data, offset, size, bitmapOption)
        } catch (_: Exception) {
        }

        bitmapOption.inSampleSize = 1
        // Reuse through inBitmap needs a mutable, unsampled decode.
        bitmapOption.inMutable = true

        // attempt recycle bitmap if available
        val key = computeKey(bitmapOption.outWidth, bitmapOption.outHeight)
        val recycled = memCache[key]
        if (recycled != null) {
            bitmapOption.inBitmap = recycled
            hitCount++
        } else {
            missCount++
        }

        bitmapOption.inJustDecodeBounds = false

        return try {
            val bitmap = BitmapFactory.decodeByteArray(data, offset, size, bitmapOption)
            // The result stays cached, so the next decode of these dimensions writes into it.
            memCache.put(key, bitmap)
            bitmap!!
        } catch (_: Exception) {
            // A failed reuse or a null result, which LruCache.put rejects, retries without
            // inBitmap; that result is not cached, and a second null throws.
            bitmapOption.inBitmap = null
            BitmapFactory.decodeByteArray(data, offset, size, bitmapOption)
                ?: throw IllegalArgumentException("Unable to decode bitmap data")
        }
    }

}
