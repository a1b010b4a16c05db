package app.glide

import app.account.CliqUser
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView
import app.chat.sync.ChatHelper
import chat.ChatUtils
import o00.AttachmentStorage
import app.chatsdk.ChatSdk
import cm.p_2
import kl.q_2
import kotlin.jvm.internal.Ref
import java.util.UUID
import java.util.concurrent.ExecutionException

/**
 * Glide-based loader for profile and avatar images.
 *
 * Every image id has a cache entry in [ZennonixConfig] of the form `"{id}_{uuid}_{timestamp}"`;
 * `"{id}_{uuid}"` is used as the Glide signature. When an entry is older than
 * [CACHE_EXPIRY_MILLIS] a new uuid is generated so the image is fetched again, and the previous
 * signature is used for the thumbnail request. Listeners store the new entry once the image
 * arrives from [il.a_2.REMOTE].
 */
object ProfileImageLoader {

    /**
     * Four hours in milliseconds (4 × 60 × 60 × 1000). An entry is expired once its age reaches
     * this value.
     */
    const val CACHE_EXPIRY_MILLIS = 14_400_000 // 4 hours

    var crossFadeFactory: dm.c_2 = dm.c_2.a_2().apply {
        b = true
    }.a()

    /**
     * All the header builders below return this same value.
     */
    @JvmStatic
    fun buildAuthHeader(user: CliqUser): String {
        return ChatHelper.getAuthorizationHeader(user)
    }

    @JvmStatic
    fun buildAuthHeaderValue(user: CliqUser): String = buildAuthHeader(user)

    @JvmStatic
    fun buildAuthToken(user: CliqUser): String = buildAuthHeader(user)

    @JvmStatic
    fun toAuthHeader(user: CliqUser): String = buildAuthHeader(user)

    @JvmStatic
    fun toAuthToken(user: CliqUser): String = buildAuthHeader(user)

    @JvmStatic
    fun toAuthValue(user: CliqUser): String = buildAuthHeader(user)

    /**
     * Removes only the entry stored under exactly this key. Derived keys such as "{id}_original"
     * are removed separately.
     */
    fun evictCache(cliqUser: CliqUser, id: String) {
        ZennonixConfig.removeCacheEntry(cliqUser, id)
    }

    /**
     * Loads a profile image into [imageView], always with a new signature, showing the locally
     * stored `profpict.jpg` as thumbnail meanwhile.
     */
    fun loadProfileImage(
        context: Context,
        cliqUser: CliqUser,
        imageView: ImageView,
        url: String,
        id: String,
        listener: bm.h_2<Bitmap>?
    ) {
        // The request carries the Authorization header plus every header from ChatUtils.headers().
        // A duplicate key is passed to the header builder as well.
        val options = bm.j_2().i().d(bm.j_2.e1()).q(kl.j_2.a)
        val headers = pl.k_2.a_2()
        headers.a("Authorization", ChatHelper.getAuthorizationHeader(cliqUser))
        for ((key, value) in ChatUtils.headers().entries) {
            headers.a(key, value)
        }
        val remoteUrl = AuthenticatedImageUrl(url, headers.c())
        val currentTime = System.currentTimeMillis()
        // A new uuid on every call means an earlier disk or memory copy is never matched, so the
        // profile picture is always fetched again.
        val signature = "${id}_${newUuid()}"
        // Stored before the request starts, so later loads of the same id use this signature even
        // if this load fails.
        ZennonixConfig.putCacheEntry(cliqUser, id, "${signature}_$currentTime")
        // The locally stored profpict.jpg is shown under its own options until the remote image
        // arrives.
        val localFile = AttachmentStorage.INSTANCE.fileCache.getCacheDir(cliqUser, "profpict.jpg")
        com.bumptech.glide.c_2.p(context).h(context).s().f(remoteUrl).L0(em.e_2(signature))
            .R1(
                com.bumptech.glide.c_2.p(context).h(context).s().b(localFile)
                    .d((bm.i_2.a() as bm.j_2).N0(true).q(kl.j_2.b).d(bm.j_2.e1()))
            )
            .d(options).a1(listener).w1(imageView)
    }

    fun newUuid(): String = UUID.randomUUID().toString()

    /**
     * Synchronously fetches a bitmap at the given size. Blocks until the load completes,
     * so it must not be called on the main thread.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun fetchBitmap(
        context: Context,
        cliqUser: CliqUser,
        url: String,
        id: String,
        sizePx: Int,
        isProtected: Boolean,
        useCache: Boolean
    ): Bitmap? {
        // When useCache is false, only the base options are applied.
        var options = bm.j_2().q(kl.j_2.a)
        if (useCache) {
            options = options.i().d(bm.j_2.e1())
        }

        // A Ref is used because RemoteCacheListener reads element after this method has chosen the
        // key. It persists whatever value is current when the callback fires.
        val cacheBustKeyRef = Ref.ObjectRef<String>()
        cacheBustKeyRef.element = ZennonixConfig.getCacheEntry(cliqUser, id)
        val now = System.currentTimeMillis()
        val existingKey: String? = cacheBustKeyRef.element
        val cacheKey: String
        // On a first fetch nothing is written here. The entry is written only by
        // RemoteCacheListener, on failure or on a remote load.
        if (existingKey == null) {
            // Nothing cached yet: assign a fresh uuid and the current timestamp.
            cacheKey = "${id}_${newUuid()}"
            cacheBustKeyRef.element = "${cacheKey}_$now"
        } else {
            // Parsed from the end because the id may contain '_'. The uuid has only '-', so the
            // last two parts are always uuid and timestamp. Example: "a_b_1f3c-..._5000" gives
            // timestamp 5000 and uuid "1f3c-...". A non-numeric last part makes toLong throw
            // NumberFormatException.
            val parts = existingKey.split("_")
            val cachedTimestamp = parts[parts.size - 1].toLong()
            val cachedUuid = parts[parts.size - 2]
            // Example: with a timestamp of 1000, the entry expires once now reaches 14_401_000.
            if (now - CACHE_EXPIRY_MILLIS >= cachedTimestamp) {
                // Expired: rotate to a new uuid so Glide treats it as a new key.
                cacheKey = "${id}_${newUuid()}"
                cacheBustKeyRef.element = "${cacheKey}_$now"
                // Written before the load, so the new uuid is kept even if the request fails.
                ZennonixConfig.putCacheEntry(cliqUser, id, "${cacheKey}_$now")
            } else {
                // Still valid: reuse the existing uuid for the disk-cache lookup.
                cacheKey = "${id}_$cachedUuid"
            }
        }

        val header = pl.k_2.a_2()
        if (isProtected) {
            // Headers are added only for protected images. Unprotected requests go out with an
            // empty header set.
            header.b("Authorization") { buildAuthToken(cliqUser) }
            for ((key, value) in ChatUtils.headers().entries) {
                header.a(key, value)
            }
        }

        val target = com.bumptech.glide.c_2.p(context).h(context).s()
            .f(AuthenticatedImageUrl(url, header.c()))
            .L0(em.e_2(cacheKey))
            .d(options)
            .y1(RemoteCacheListener(cliqUser, id, cacheBustKeyRef))
            .P1(ChatUtils.toPixels(sizePx), ChatUtils.toPixels(sizePx))

        // Blocks the calling thread until the load finishes. A failed load surfaces as
        // ExecutionException.
        val bitmap: Bitmap? = target.get()
        // Called after get() so the target is handed back once the bitmap has been taken.
        com.bumptech.glide.c_2.p(context).h(context).x(target)
        return bitmap
    }

    fun loadImageWithListener(
        context: Context,
        cliqUser: CliqUser,
        url: String,
        id: String,
        size: Int,
        isProtected: Boolean,
        imageRequestListener: bm.h_2<Bitmap>?
    ) {
        // No view target: the request is sized to size × size, and results reach only the two
        // listeners.
        val options = bm.j_2().q(kl.j_2.a)

        val cacheKeyRef = Ref.ObjectRef<String>()
        // Same key derivation as fetchBitmap. ReferenceCacheListener persists cacheKeyRef.element
        // on failure or on a remote load.
        cacheKeyRef.element = ZennonixConfig.getCacheEntry(cliqUser, id)
        val currentTime = System.currentTimeMillis()
        val existingKey: String? = cacheKeyRef.element
        val signature: String
        if (existingKey == null) {
            signature = "${id}_${newUuid()}"
            cacheKeyRef.element = "${signature}_$currentTime"
        } else {
            val parts = existingKey.split("_")
            val cachedTimestamp = parts[parts.size - 1].toLong()
            val cachedUuid = parts[parts.size - 2]
            if (currentTime - CACHE_EXPIRY_MILLIS >= cachedTimestamp) {
                signature = "${id}_${newUuid()}"
                cacheKeyRef.element = "${signature}_$currentTime"
                ZennonixConfig.putCacheEntry(cliqUser, id, "${signature}_$currentTime")
            } else {
                signature = "${id}_$cachedUuid"
            }
        }

        val headers = pl.k_2.a_2()
        if (isProtected) {
            headers.b("Authorization") { buildAuthHeader(cliqUser) }
            for ((key, value) in ChatUtils.headers().entries) {
                headers.a(key, value)
            }
        }

        com.bumptech.glide.c_2.p(context).h(context).s()
            .f(AuthenticatedImageUrl(url, headers.c()))
            .L0(em.e_2(signature))
            .d(options)
            .a1(ReferenceCacheListener(cliqUser, id, cacheKeyRef))
            .a1(imageRequestListener)
            .P1(size, size)
    }

    fun loadImageWithPlaceholder(
        context: Context,
        cliqUser: CliqUser,
        imageView: ImageView,
        url: String,
        placeholder: Drawable?,
        id: String,
        isProtected: Boolean
    ) {
        // Always decodes as a bitmap and passes no extra listener.
        loadImageFull(
            context, cliqUser, imageView, url, placeholder, id, isProtected, true, null
        )
    }

    fun loadImageWithPlaceholderAndThumbnail(
        context: Context,
        cliqUser: CliqUser,
        imageView: ImageView,
        url: String,
        placeholder: Drawable?,
        id: String,
        isProtected: Boolean,
        requestedBitmap: Boolean
    ) {
        loadImageFull(
            context, cliqUser, imageView, url, placeholder, id, isProtected, requestedBitmap, null
        )
    }

    /**
     * Loads an image into [imageView] with a cross-fade, using the previous signature for the
     * thumbnail request while the current one is loaded.
     */
    fun loadImageFull(
        context: Context,
        cliqUser: CliqUser,
        imageView: ImageView,
        url: String,
        placeholder: Drawable?,
        id: String,
        isProtected: Boolean,
        isBitmap: Boolean,
        listener: bm.h_2<Bitmap>?
    ) {
        // The placeholder is applied to both the main request and the thumbnail request.
        var options = bm.j_2().i().D0(placeholder).q(kl.j_2.a)
        if (isBitmap) {
            options = options.d(bm.j_2.e1())
        }
        var thumbnailOptions = (bm.i_2.a() as bm.j_2).r0(true).D0(placeholder).q(kl.j_2.a)
        if (isBitmap) {
            thumbnailOptions = thumbnailOptions.d(bm.j_2.e1())
        }

        val headers2 = pl.k_2.a_2()
        if (isProtected) {
            // Even for protected images, the auth and extra headers are sent only while
            // gdprAccepted is false.
            if (!ChatSdk.gdprAccepted) {
                headers2.b("Authorization") { buildAuthHeaderValue(cliqUser) }
                for ((key, value) in ChatUtils.headers().entries) {
                    headers2.a(key, value)
                }
            }
        }

        var configValue = ZennonixConfig.getCacheEntry(cliqUser, id)
        val currentTime = System.currentTimeMillis()
        val uuid: String
        val uuid2: String
        if (configValue == null) {
            uuid = "${id}_${newUuid()}"
            configValue = "${uuid}_$currentTime"
            uuid2 = uuid
        } else {
            val configValue1 = configValue.split("_")
            val timestamp = configValue1[configValue1.size - 1].toLong()
            // uuid2 always holds the stored uuid, or the new one on a first load. It signs the
            // thumbnail request, so an earlier cached copy can show while uuid loads.
            uuid2 = "${id}_${configValue1[configValue1.size - 2]}"
            if (currentTime - CACHE_EXPIRY_MILLIS >= timestamp) {
                uuid = "${id}_${newUuid()}"
                configValue = "${uuid}_$currentTime"
                // On expiry this writes the old uuid (uuid2) with the current time.
                // UrlCacheListener later overwrites it with configValue, which holds the new uuid,
                // on failure or on a remote load.
                ZennonixConfig.putCacheEntry(cliqUser, id, "${uuid2}_$currentTime")
            } else {
                uuid = uuid2
            }
        }

        val remoteUrl = AuthenticatedImageUrl(url, headers2.c())
        com.bumptech.glide.c_2.p(context).h(context).s().f(remoteUrl).L0(em.e_2(uuid))
            .R1(
                com.bumptech.glide.c_2.p(context).h(context).s().f(remoteUrl).L0(em.e_2(uuid2))
                    .U1(sl.j_2.q(crossFadeFactory))
                    .d(thumbnailOptions)
            )
            .d(options)
            .U1(sl.j_2.q(crossFadeFactory))
            .a1(UrlCacheListener(cliqUser, id, configValue))
            .a1(listener)
            .w1(imageView)
    }

    /**
     * Loads an SVG ([PictureDrawable]) image; the listeners switch the view's layer type
     * for rendering it.
     */
    fun loadSvgImage(
        context: Context,
        cliqUser: CliqUser,
        imageView: ImageView,
        url: String,
        placeHolder: Drawable
    ) {
        // SVG requests add no auth headers. The url itself is the cache-entry key.
        val options = bm.j_2().i().D0(placeHolder)
            .d(bm.j_2.e1())
            .q(kl.j_2.c)
        val thumbnailOptions = (bm.i_2.a() as bm.j_2).r0(true).D0(placeHolder)
            .d(bm.j_2.e1())
            .q(kl.j_2.c)

        val headers = pl.k_2.a_2()

        var configValue = ZennonixConfig.getCacheEntry(cliqUser, url)
        val currentTime = System.currentTimeMillis()
        val uuid: String
        val uuid2: String
        if (configValue == null) {
            uuid = "${url}_${newUuid()}"
            configValue = "${uuid}_$currentTime"
            uuid2 = uuid
        } else {
            val configValue1 = configValue.split("_")
            val timestamp = configValue1[configValue1.size - 1].toLong()
            uuid2 = "${url}_${configValue1[configValue1.size - 2]}"
            if (currentTime - CACHE_EXPIRY_MILLIS >= timestamp) {
                uuid = "${url}_${newUuid()}"
                configValue = "${uuid}_$currentTime"
                // As in loadImageFull, the old uuid is stored with a fresh time until
                // SvgCacheListener stores configValue after a remote load. Unlike
                // UrlCacheListener, it stores nothing on failure.
                ZennonixConfig.putCacheEntry(cliqUser, url, "${uuid2}_$currentTime")
            } else {
                uuid = uuid2
            }
        }

        val authUrl = AuthenticatedImageUrl(url, headers.c())
        com.bumptech.glide.c_2.p(context).h(context).r(PictureDrawable::class.java).f(authUrl)
            .L0(em.e_2(uuid))
            .R1(
                com.bumptech.glide.c_2.p(context).h(context).r(PictureDrawable::class.java).f(authUrl)
                    .L0(em.e_2(uuid2))
                    .y1(SvgLayerListener())
                    .d(thumbnailOptions)
            )
            .d(options)
            .a1(SvgCacheListener(cliqUser, url, configValue))
            .w1(imageView)
    }

    /**
     * Loads the original image with a thumbnail request in front of it. Does nothing when no
     * cache entry exists for [id].
     */
    fun loadThumbAndOriginal(
        context: Context,
        cliqUser: CliqUser,
        thumbUrl: String,
        originalUrl: String,
        id: String,
        width: Int,
        height: Int,
        thumbImageListener: bm.h_2<Bitmap>,
        originalImageListener: bm.h_2<Bitmap>
    ) {
        val options = bm.j_2().A().q(kl.j_2.a)
        val thumbnailOptions = bm.j_2().A().r0(true).q(kl.j_2.a)
        // Returns without loading when no entry exists for id, so the thumbnail must have been
        // loaded through another path first.
        var configValue = ZennonixConfig.getCacheEntry(cliqUser, id) ?: return

        // The "{id}_original" entry decides the thumbnail. When it exists, the already-signed
        // original url is reused as the thumbnail. Otherwise thumbUrl is used with the id entry's
        // uuid.
        val configValueOriginal = ZennonixConfig.getCacheEntry(cliqUser, "${id}_original")
        val thumbnailRequestUrl: AuthenticatedImageUrl
        val thumbnailUuidAndTime: String
        if (configValueOriginal != null) {
            val originalParts = configValueOriginal.split("_")
            thumbnailUuidAndTime = "${id}_${originalParts[originalParts.size - 2]}"
            val header2 = pl.k_2.a_2()
            header2.a("Authorization", ChatHelper.getAuthorizationHeader(cliqUser))
            for ((key, value) in ChatUtils.headers().entries) {
                header2.a(key, value)
            }
            thumbnailRequestUrl = AuthenticatedImageUrl(originalUrl, header2.c())
        } else {
            val thumbParts = configValue.split("_")
            thumbnailUuidAndTime = "${id}_${thumbParts[thumbParts.size - 2]}"
            val header1 = pl.k_2.a_2()
            header1.a("Authorization", ChatHelper.getAuthorizationHeader(cliqUser))
            for ((key, value) in ChatUtils.headers().entries) {
                header1.a(key, value)
            }
            thumbnailRequestUrl = AuthenticatedImageUrl(thumbUrl, header1.c())
        }

        val header = pl.k_2.a_2()
        header.a("Authorization", ChatHelper.getAuthorizationHeader(cliqUser))
        for ((key, value) in ChatUtils.headers().entries) {
            header.a(key, value)
        }
        val originalRequestUrl = AuthenticatedImageUrl(originalUrl, header.c())

        val currentTime = System.currentTimeMillis()
        val originalUuidAndTime: String
        // With no original entry, a new uuid is used, and ThumbnailCacheListener stores it under
        // "{id}_original" after a remote load.
        if (configValueOriginal == null) {
            originalUuidAndTime = "${id}_${newUuid()}"
            configValue = "${originalUuidAndTime}_$currentTime"
        } else {
            // This parses the id entry (configValue), not configValueOriginal, for the age check.
            val parts = configValue.split("_")
            val timestamp = parts[parts.size - 1].toLong()
            val cachedUuid = parts[parts.size - 2]
            // A one-minute window (60000 ms), much shorter than CACHE_EXPIRY_MILLIS.
            if (currentTime - 60000 >= timestamp) {
                originalUuidAndTime = "${id}_${newUuid()}"
                configValue = "${originalUuidAndTime}_$currentTime"
                ZennonixConfig.putCacheEntry(cliqUser, "${id}_original", "${id}_${cachedUuid}_$currentTime")
            } else {
                originalUuidAndTime = "${id}_$cachedUuid"
            }
        }

        com.bumptech.glide.c_2.p(context).h(context).s().f(originalRequestUrl)
            .L0(em.e_2(originalUuidAndTime))
            .R1(
                com.bumptech.glide.c_2.p(context).h(context).s().f(thumbnailRequestUrl)
                    .L0(em.e_2(thumbnailUuidAndTime))
                    .a1(thumbImageListener)
                    .d(thumbnailOptions)
            )
            .d(options)
            .a1(ThumbnailCacheListener(cliqUser, id, configValue))
            .a1(originalImageListener)
            .O1()
    }

    /**
     * Switches the view to a software layer when a PictureDrawable arrives and back to none on
     * failure.
     */
    class SvgLayerListener : bm.h_2<PictureDrawable> {
        override fun a(
            e: q_2?,
            model: Any?,
            target: p_2<PictureDrawable>?,
            isFirstResource: Boolean
        ): Boolean {
            (target as cm.j_2<*>).view.setLayerType(View.LAYER_TYPE_NONE, null)
            return false
        }

        override fun b(
            resource: PictureDrawable?,
            model: Any?,
            target: p_2<PictureDrawable>?,
            dataSource: il.a_2?,
            isFirstResource: Boolean
        ): Boolean {
            (target as cm.j_2<*>).view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            return false
        }
    }

    class SvgCacheListener(
        private val cliqUser: CliqUser,
        private val id: String,
        private val cacheKeyAndTimestamp: String
    ) : bm.h_2<PictureDrawable> {

        override fun a(
            e: q_2?,
            model: Any?,
            target: p_2<PictureDrawable>?,
            isFirstResource: Boolean
        ): Boolean {
            (target as cm.j_2<*>).view.setLayerType(View.LAYER_TYPE_NONE, null)
            return false
        }

        override fun b(
            resource: PictureDrawable?,
            model: Any?,
            target: p_2<PictureDrawable>?,
            dataSource: il.a_2?,
            isFirstResource: Boolean
        ): Boolean {
            (target as cm.j_2<*>).view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            // Only a network load refreshes the entry. Cache hits leave the stored timestamp
            // unchanged.
            if (dataSource == il.a_2.REMOTE) {
                ZennonixConfig.putCacheEntry(cliqUser, id, cacheKeyAndTimestamp)
                // The id entry is now current, so any stale "{id}_original" entry is dropped.
                ProfileImageLoader.evictCache(cliqUser, "${id}_original")
            }
            return false
        }
    }

    class UrlCacheListener(
        private val cliqUser: CliqUser,
        private val urlHash: String,
        private val cacheKeyAndTimestamp: String
    ) : bm.h_2<Bitmap> {

        override fun a(
            e: q_2?,
            model: Any?,
            target: p_2<Bitmap>?,
            isFirstResource: Boolean
        ): Boolean {
            // The entry is stored on failure too, so a failed request still records the new uuid
            // and time.
            ZennonixConfig.putCacheEntry(cliqUser, urlHash, cacheKeyAndTimestamp)
            return false
        }

        override fun b(
            resource: Bitmap?,
            model: Any?,
            target: p_2<Bitmap>?,
            dataSource: il.a_2?,
            isFirstResource: Boolean
        ): Boolean {
            if (dataSource == il.a_2.REMOTE) {
                ZennonixConfig.putCacheEntry(cliqUser, urlHash, cacheKeyAndTimestamp)
                ProfileImageLoader.evictCache(cliqUser, "${urlHash}_original")
            }
            return false
        }
    }

    class ThumbnailCacheListener(
        private val cliqUser: CliqUser,
        private val urlHash: String,
        private val cacheKeyAndTimestamp: String
    ) : bm.h_2<Bitmap> {

        override fun a(
            e: q_2?,
            model: Any?,
            target: p_2<Bitmap>?,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }

        override fun b(
            resource: Bitmap?,
            model: Any?,
            target: p_2<Bitmap>?,
            dataSource: il.a_2?,
            isFirstResource: Boolean
        ): Boolean {
            // Writes only the "_original" key. The plain id entry is not changed here.
            if (dataSource == il.a_2.REMOTE) {
                ZennonixConfig.putCacheEntry(
                    cliqUser,
                    "${urlHash}_original",
                    cacheKeyAndTimestamp
                )
            }
            return false
        }
    }

    class ReferenceCacheListener(
        private val cliqUser: CliqUser,
        private val urlHash: String,
        private val cacheKeyAndTimestamp: Ref.ObjectRef<String>
    ) : bm.h_2<Bitmap> {

        override fun a(
            e: q_2?,
            model: Any?,
            target: p_2<Bitmap>?,
            isFirstResource: Boolean
        ): Boolean {
            // element is read at callback time, so it holds the value chosen by
            // loadImageWithListener.
            ZennonixConfig.putCacheEntry(cliqUser, urlHash, cacheKeyAndTimestamp.element)
            return false
        }

        override fun b(
            resource: Bitmap?,
            model: Any?,
            target: p_2<Bitmap>?,
            dataSource: il.a_2?,
            isFirstResource: Boolean
        ): Boolean {
            if (dataSource == il.a_2.REMOTE) {
                ZennonixConfig.putCacheEntry(cliqUser, urlHash, cacheKeyAndTimestamp.element)
                ProfileImageLoader.evictCache(cliqUser, "${urlHash}_original")
            }
            return false
        }
    }

    class RemoteCacheListener(
        private val cliqUser: CliqUser,
        private val urlHash: String,
        private val cacheKeyAndTimestamp: Ref.ObjectRef<String>
    ) : bm.h_2<Bitmap> {

        override fun a(
            e: q_2?,
            model: Any?,
            target: p_2<Bitmap>?,
            isFirstResource: Boolean
        ): Boolean {
            // Stored on failure as well, so after a failed fetchBitmap the next call reuses this
            // uuid until it expires.
            ZennonixConfig.putCacheEntry(cliqUser, urlHash, cacheKeyAndTimestamp.element)
            return false
        }

        override fun b(
            resource: Bitmap?,
            model: Any?,
            target: p_2<Bitmap>?,
            dataSource: il.a_2?,
            isFirstResource: Boolean
        ): Boolean {
            if (dataSource == il.a_2.REMOTE) {
                ZennonixConfig.putCacheEntry(cliqUser, urlHash, cacheKeyAndTimestamp.element)
                ProfileImageLoader.evictCache(cliqUser, "${urlHash}_original")
            }
            return false
        }
    }
}
