/*
 * Loads avatar and other images through Glide, picking each request's signature from an
 * ImageKeyStore entry for the id or url and sending the user's authorization and common headers
 * where needed. Each load method reads the entry, splits it on underscores and takes the last two
 * parts. It either reuses the stored uuid or, once the time is past the limit, makes a new one.
 * The chosen entry goes to a listener object, which writes it back to ImageKeyStore. For most of
 * them this happens after a REMOTE result, and some also write on failure. Thumbnail requests
 * under the previous signature mostly use onlyRetrieveFromCache, so they never hit the network.
 */
package app.glide

import app.account.CliqUser
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView
import app.chat.sync.ChatHelper
import app.chat.sync.ChatUtils
import o00.AttachmentStorage
import app.chatsdk.ChatSdk
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.signature.ObjectKey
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
 * arrives from [DataSource.REMOTE].
 */
object ProfileImageLoader {

    /**
     * The check is now minus this value >= stored time, so the limit is inclusive. With a stored
     * time of 1,000,000, a load at 15,400,000 is expired and one at 15,399,999 is not.
     */
    const val CACHE_EXPIRY_MILLIS = 14_400_000 // 4 hours

    /**
     * Used by both transitions in loadImageFull. With cross-fade enabled, the placeholder or
     * thumbnail fades out while the new bitmap fades in. Since it is a var, replacing it only
     * affects loads started later.
     */
    var crossFadeFactory: DrawableCrossFadeFactory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()

    /**
     * Every auth helper below returns this same value, which ChatHelper builds for the given user.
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
     * Removing the entry means the next load for this key finds no stored uuid, so it gets a new
     * signature. Listeners call this with "{id}_original" after a remote load.
     */
    fun evictCache(cliqUser: CliqUser, id: String) {
        ImageKeyStore.remove(cliqUser, id)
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
        listener: RequestListener<Bitmap>?
    ) {
        // The request carries the Authorization header plus every header from ChatUtils.getCommonHeaders().
        // A duplicate key is passed to the header builder as well.
        val options = RequestOptions().centerCrop().apply(RequestOptions.circleCropTransform()).diskCacheStrategy(DiskCacheStrategy.ALL)
        val headers = LazyHeaders.Builder()
        headers.addHeader("Authorization", ChatHelper.getAuthorizationHeader(cliqUser))
        for ((key, value) in ChatUtils.getCommonHeaders().entries) {
            headers.addHeader(key, value)
        }
        val remoteUrl = AuthenticatedImageUrl(url, headers.build())
        val currentTime = System.currentTimeMillis()
        // A new uuid on every call means this signature never matches an earlier disk entry, so
        // the remote image is always requested. The store is overwritten before the request
        // starts, without waiting for a result.
        val signature = "${id}_${newUuid()}"
        ImageKeyStore.put(cliqUser, id, "${signature}_$currentTime")
        // The thumbnail is read from profpict.jpg in the user's cache directory and skips both
        // memory and disk caching, so a changed file shows at once. If the file is missing, only
        // the thumbnail fails and the main request still runs.
        val localFile = java.io.File(AttachmentStorage.INSTANCE.fileCache.getCacheDir(cliqUser), "profpict.jpg")
        Glide.with(context).asBitmap().load(remoteUrl).signature(ObjectKey(signature))
            .thumbnail(
                Glide.with(context).asBitmap().load(localFile)
                    .apply(RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).apply(RequestOptions.circleCropTransform()))
            )
            .apply(options).addListener(listener).into(imageView)
    }

    /**
     * UUID strings use hyphens, not underscores, so a uuid stays one part when an entry is split
     * on "_". An id may itself contain underscores, which is why parsing counts from the end.
     */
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
        // The circle crop is only applied when useCache is true. DiskCacheStrategy.ALL keeps both
        // the source data and the transformed result on disk.
        var options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        if (useCache) {
            options = options.centerCrop().apply(RequestOptions.circleCropTransform())
        }

        // A mutable holder passed to RemoteCacheListener, which writes its element back to the
        // store when the load ends. It holds the stored entry, or a new one when a uuid is
        // created.
        val cacheBustKeyRef = Ref.ObjectRef<String>()
        cacheBustKeyRef.element = ImageKeyStore.get(cliqUser, id)
        val now = System.currentTimeMillis()
        val existingKey: String? = cacheBustKeyRef.element
        val cacheKey: String
        if (existingKey == null) {
            // Nothing cached yet: assign a fresh uuid and the current timestamp.
            cacheKey = "${id}_${newUuid()}"
            cacheBustKeyRef.element = "${cacheKey}_$now"
        } else {
            // Example: the entry "u_7_<uuid>_1000" splits into [u, 7, <uuid>, 1000]. The last part
            // is the time and the one before it is the uuid, however many underscores the id
            // holds. A last part that is not a number makes toLong throw NumberFormatException.
            val parts = existingKey.split("_")
            val cachedTimestamp = parts[parts.size - 1].toLong()
            val cachedUuid = parts[parts.size - 2]
            if (now - CACHE_EXPIRY_MILLIS >= cachedTimestamp) {
                // Expired: rotate to a new uuid so Glide treats it as a new key.
                cacheKey = "${id}_${newUuid()}"
                cacheBustKeyRef.element = "${cacheKey}_$now"
                // Written before the load starts, so later calls inside the same window reuse this
                // uuid. The listener writes the same value again when the load ends.
                ImageKeyStore.put(cliqUser, id, "${cacheKey}_$now")
            } else {
                // Still valid: reuse the existing uuid for the disk-cache lookup.
                cacheKey = "${id}_$cachedUuid"
            }
        }

        // Headers are only added for protected images; unprotected requests go out with an empty
        // header set.
        val header = LazyHeaders.Builder()
        if (isProtected) {
            // The lambda form makes Glide compute the Authorization value when it builds the
            // request headers, not at this point.
            header.addHeader("Authorization") { buildAuthToken(cliqUser) }
            for ((key, value) in ChatUtils.getCommonHeaders().entries) {
                header.addHeader(key, value)
            }
        }

        // Width and height are both the dp size converted to pixels. Because it is a dp
        // conversion, sizePx of 0 gives a 0 by 0 request.
        val target = Glide.with(context).asBitmap()
            .load(AuthenticatedImageUrl(url, header.build()))
            .signature(ObjectKey(cacheKey))
            .apply(options)
            .listener(RemoteCacheListener(cliqUser, id, cacheBustKeyRef))
            .submit(ChatUtils.dpToPx(sizePx), ChatUtils.dpToPx(sizePx))

        // Blocks the calling thread until the load finishes. A failed load surfaces as
        // ExecutionException.
        // Cleared once get() returns or throws, so the target is always handed back.
        val bitmap: Bitmap? = try {
            target.get()
        } finally {
            Glide.with(context).clear(target)
        }
        return bitmap
    }

    /**
     * Chooses its signature the same way as fetchBitmap but runs asynchronously. The FutureTarget
     * from submit is dropped, so the bitmap reaches the caller only through imageRequestListener,
     * which runs after ReferenceCacheListener. size is used as pixels, without a dp conversion.
     */
    fun loadImageWithListener(
        context: Context,
        cliqUser: CliqUser,
        url: String,
        id: String,
        size: Int,
        isProtected: Boolean,
        imageRequestListener: RequestListener<Bitmap>?
    ) {
        // No crop or transform is applied; only the disk strategy is set.
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)

        val cacheKeyRef = Ref.ObjectRef<String>()
        cacheKeyRef.element = ImageKeyStore.get(cliqUser, id)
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
                // The store gets the new uuid before the request starts; ReferenceCacheListener
                // writes the same value again on failure or after a remote result.
                ImageKeyStore.put(cliqUser, id, "${signature}_$currentTime")
            } else {
                signature = "${id}_$cachedUuid"
            }
        }

        val headers = LazyHeaders.Builder()
        if (isProtected) {
            headers.addHeader("Authorization") { buildAuthHeader(cliqUser) }
            for ((key, value) in ChatUtils.getCommonHeaders().entries) {
                headers.addHeader(key, value)
            }
        }

        Glide.with(context).asBitmap()
            .load(AuthenticatedImageUrl(url, headers.build()))
            .signature(ObjectKey(signature))
            .apply(options)
            .addListener(ReferenceCacheListener(cliqUser, id, cacheKeyRef))
            .addListener(imageRequestListener)
            .submit(size, size)
    }

    /**
     * Always applies the circle crop and passes no caller listener.
     */
    fun loadImageWithPlaceholder(
        context: Context,
        cliqUser: CliqUser,
        imageView: ImageView,
        url: String,
        placeholder: Drawable?,
        id: String,
        isProtected: Boolean
    ) {
        loadImageFull(
            context, cliqUser, imageView, url, placeholder, id, isProtected, true, null
        )
    }

    /**
     * Same as loadImageWithPlaceholder, except requestedBitmap decides whether the circle crop is
     * applied.
     */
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
        listener: RequestListener<Bitmap>?
    ) {
        // The main and thumbnail options share the placeholder and, when isBitmap is true, the
        // circle crop.
        var options = RequestOptions().centerCrop().placeholder(placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)
        if (isBitmap) {
            options = options.apply(RequestOptions.circleCropTransform())
        }
        // The thumbnail never goes to the network. onlyRetrieveFromCache makes it fail unless data
        // for the previous signature is already in the memory or disk cache.
        var thumbnailOptions = RequestOptions().onlyRetrieveFromCache(true).placeholder(placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)
        if (isBitmap) {
            thumbnailOptions = thumbnailOptions.apply(RequestOptions.circleCropTransform())
        }

        val headers2 = LazyHeaders.Builder()
        // Headers are only sent when the image is protected and ChatSdk.gdprAccepted is false; in
        // every other case the request carries no headers.
        if (isProtected) {
            if (!ChatSdk.gdprAccepted) {
                headers2.addHeader("Authorization") { buildAuthHeaderValue(cliqUser) }
                for ((key, value) in ChatUtils.getCommonHeaders().entries) {
                    headers2.addHeader(key, value)
                }
            }
        }

        var configValue = ImageKeyStore.get(cliqUser, id)
        val currentTime = System.currentTimeMillis()
        val uuid: String
        val uuid2: String
        // With no entry, both signatures are the same new key. The cache-only thumbnail therefore
        // finds nothing, and only the main request can deliver.
        if (configValue == null) {
            uuid = "${id}_${newUuid()}"
            configValue = "${uuid}_$currentTime"
            uuid2 = uuid
        } else {
            val configValue1 = configValue.split("_")
            val timestamp = configValue1[configValue1.size - 1].toLong()
            // The previous signature always comes from the stored uuid, whether or not it has
            // expired.
            uuid2 = "${id}_${configValue1[configValue1.size - 2]}"
            if (currentTime - CACHE_EXPIRY_MILLIS >= timestamp) {
                uuid = "${id}_${newUuid()}"
                configValue = "${uuid}_$currentTime"
                // On expiry the store gets the previous uuid with the current time, not the new
                // uuid. The new entry in configValue is written only by UrlCacheListener, on
                // failure or after a REMOTE result. Example: a stored id_A_1000 checked at
                // 20,000,000 becomes id_A_20000000 here, and id_B_20000000 after a remote load.
                ImageKeyStore.put(cliqUser, id, "${uuid2}_$currentTime")
            } else {
                // While the entry is fresh, both requests use one key, so the thumbnail reads the
                // same cache entry the main request hits.
                uuid = uuid2
            }
        }

        val remoteUrl = AuthenticatedImageUrl(url, headers2.build())
        // UrlCacheListener runs before the caller's listener. Both return false, so Glide still
        // puts the bitmap into the view.
        Glide.with(context).asBitmap().load(remoteUrl).signature(ObjectKey(uuid))
            .thumbnail(
                Glide.with(context).asBitmap().load(remoteUrl).signature(ObjectKey(uuid2))
                    .transition(BitmapTransitionOptions.withCrossFade(crossFadeFactory))
                    .apply(thumbnailOptions)
            )
            .apply(options)
            .transition(BitmapTransitionOptions.withCrossFade(crossFadeFactory))
            .addListener(UrlCacheListener(cliqUser, id, configValue))
            .addListener(listener)
            .into(imageView)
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
        // DATA keeps only the downloaded source on disk, not the decoded picture.
        val options = RequestOptions().centerCrop().placeholder(placeHolder)
            .apply(RequestOptions.circleCropTransform())
            .diskCacheStrategy(DiskCacheStrategy.DATA)
        val thumbnailOptions = RequestOptions().onlyRetrieveFromCache(true).placeholder(placeHolder)
            .apply(RequestOptions.circleCropTransform())
            .diskCacheStrategy(DiskCacheStrategy.DATA)

        // No headers are added, so SVG requests carry none.
        val headers = LazyHeaders.Builder()

        // Keyed by url instead of an id: the store entry is looked up by url and the signatures
        // have the form "{url}_{uuid}".
        var configValue = ImageKeyStore.get(cliqUser, url)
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
            // Same age rule as loadImageFull. On expiry, the previous uuid is stored with the
            // current time, and SvgCacheListener stores the new entry after a remote load.
            if (currentTime - CACHE_EXPIRY_MILLIS >= timestamp) {
                uuid = "${url}_${newUuid()}"
                configValue = "${uuid}_$currentTime"
                ImageKeyStore.put(cliqUser, url, "${uuid2}_$currentTime")
            } else {
                uuid = uuid2
            }
        }

        val authUrl = AuthenticatedImageUrl(url, headers.build())
        // The thumbnail uses SvgLayerListener and the main request uses SvgCacheListener. Both
        // switch the view to a software layer when a picture is ready.
        Glide.with(context).`as`(PictureDrawable::class.java).load(authUrl)
            .signature(ObjectKey(uuid))
            .thumbnail(
                Glide.with(context).`as`(PictureDrawable::class.java).load(authUrl)
                    .signature(ObjectKey(uuid2))
                    .listener(SvgLayerListener())
                    .apply(thumbnailOptions)
            )
            .apply(options)
            .addListener(SvgCacheListener(cliqUser, url, configValue))
            .into(imageView)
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
        thumbImageListener: RequestListener<Bitmap>,
        originalImageListener: RequestListener<Bitmap>
    ) {
        // dontTransform keeps the decoded image as it is, and the thumbnail options again read
        // only from cache.
        val options = RequestOptions().dontTransform().diskCacheStrategy(DiskCacheStrategy.ALL)
        val thumbnailOptions = RequestOptions().dontTransform().onlyRetrieveFromCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)
        // Without an entry for id, the method returns before building any request.
        var configValue = ImageKeyStore.get(cliqUser, id) ?: return

        val configValueOriginal = ImageKeyStore.get(cliqUser, "${id}_original")
        val thumbnailRequestUrl: AuthenticatedImageUrl
        val thumbnailUuidAndTime: String
        // When an original entry exists, the thumbnail asks for originalUrl under that entry's
        // uuid, so a previously cached original shows first. Otherwise it asks for thumbUrl under
        // the uuid of the id entry. Either way the signature is "{id}_{uuid}" with no time.
        if (configValueOriginal != null) {
            val originalParts = configValueOriginal.split("_")
            thumbnailUuidAndTime = "${id}_${originalParts[originalParts.size - 2]}"
            val header2 = LazyHeaders.Builder()
            header2.addHeader("Authorization", ChatHelper.getAuthorizationHeader(cliqUser))
            for ((key, value) in ChatUtils.getCommonHeaders().entries) {
                header2.addHeader(key, value)
            }
            thumbnailRequestUrl = AuthenticatedImageUrl(originalUrl, header2.build())
        } else {
            val thumbParts = configValue.split("_")
            thumbnailUuidAndTime = "${id}_${thumbParts[thumbParts.size - 2]}"
            val header1 = LazyHeaders.Builder()
            header1.addHeader("Authorization", ChatHelper.getAuthorizationHeader(cliqUser))
            for ((key, value) in ChatUtils.getCommonHeaders().entries) {
                header1.addHeader(key, value)
            }
            thumbnailRequestUrl = AuthenticatedImageUrl(thumbUrl, header1.build())
        }

        val header = LazyHeaders.Builder()
        header.addHeader("Authorization", ChatHelper.getAuthorizationHeader(cliqUser))
        for ((key, value) in ChatUtils.getCommonHeaders().entries) {
            header.addHeader(key, value)
        }
        val originalRequestUrl = AuthenticatedImageUrl(originalUrl, header.build())

        val currentTime = System.currentTimeMillis()
        val originalUuidAndTime: String
        // configValue now holds the entry ThumbnailCacheListener will store under "{id}_original",
        // not under id.
        if (configValueOriginal == null) {
            originalUuidAndTime = "${id}_${newUuid()}"
            configValue = "${originalUuidAndTime}_$currentTime"
        } else {
            // This parses the original entry (configValueOriginal) for the age check.
            val parts = configValueOriginal.split("_")
            val timestamp = parts[parts.size - 1].toLong()
            val cachedUuid = parts[parts.size - 2]
            // This entry ages out after 60,000 ms, not after CACHE_EXPIRY_MILLIS. Example: with a
            // stored time of 100,000 and now at 160,000, 100,000 >= 100,000, so a new uuid is
            // used.
            if (currentTime - 60000 >= timestamp) {
                originalUuidAndTime = "${id}_${newUuid()}"
                configValue = "${originalUuidAndTime}_$currentTime"
                // Stores the previous uuid with the current time, and ThumbnailCacheListener
                // replaces it with the new entry after a remote load.
                ImageKeyStore.put(cliqUser, "${id}_original", "${id}_${cachedUuid}_$currentTime")
            } else {
                originalUuidAndTime = "${id}_$cachedUuid"
                // Reusing the stored entry makes the listener write back the same value.
                configValue = configValueOriginal
            }
        }

        // submit() with no size loads at the original size. The FutureTarget is dropped, so
        // results reach callers only through the listeners. ThumbnailCacheListener runs before
        // originalImageListener.
        Glide.with(context).asBitmap().load(originalRequestUrl)
            .signature(ObjectKey(originalUuidAndTime))
            .thumbnail(
                Glide.with(context).asBitmap().load(thumbnailRequestUrl)
                    .signature(ObjectKey(thumbnailUuidAndTime))
                    .addListener(thumbImageListener)
                    .apply(thumbnailOptions)
            )
            .apply(options)
            .addListener(ThumbnailCacheListener(cliqUser, id, configValue))
            .addListener(originalImageListener)
            .submit()
    }

    /**
     * The cast needs the request to have been started with into(ImageView), which the shown SVG
     * load does.
     */
    class SvgLayerListener : RequestListener<PictureDrawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<PictureDrawable>,
            isFirstResource: Boolean
        ): Boolean {
            (target as ImageViewTarget<*>).view.setLayerType(View.LAYER_TYPE_NONE, null)
            // Returning false lets Glide go on with its normal failure handling for the target.
            return false
        }

        override fun onResourceReady(
            resource: PictureDrawable,
            model: Any,
            target: Target<PictureDrawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            (target as ImageViewTarget<*>).view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            return false
        }
    }

    /**
     * Besides switching the layer type, it stores the captured entry under the key it was given
     * after a remote load and removes "{key}_original". A failure stores nothing.
     */
    class SvgCacheListener(
        private val cliqUser: CliqUser,
        private val id: String,
        private val cacheKeyAndTimestamp: String
    ) : RequestListener<PictureDrawable> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<PictureDrawable>,
            isFirstResource: Boolean
        ): Boolean {
            (target as ImageViewTarget<*>).view.setLayerType(View.LAYER_TYPE_NONE, null)
            return false
        }

        override fun onResourceReady(
            resource: PictureDrawable,
            model: Any,
            target: Target<PictureDrawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            (target as ImageViewTarget<*>).view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            // Results from the memory or disk cache leave the store alone, so only a real download
            // makes a rotated uuid permanent.
            if (dataSource == DataSource.REMOTE) {
                ImageKeyStore.put(cliqUser, id, cacheKeyAndTimestamp)
                ProfileImageLoader.evictCache(cliqUser, "${id}_original")
            }
            return false
        }
    }

    /**
     * Holds the entry string captured when the request was built. Both a failure and a remote
     * result write it under urlHash.
     */
    class UrlCacheListener(
        private val cliqUser: CliqUser,
        private val urlHash: String,
        private val cacheKeyAndTimestamp: String
    ) : RequestListener<Bitmap> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>,
            isFirstResource: Boolean
        ): Boolean {
            // Storing on failure makes later calls reuse this uuid and time instead of rotating
            // again until it expires.
            ImageKeyStore.put(cliqUser, urlHash, cacheKeyAndTimestamp)
            return false
        }

        override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            if (dataSource == DataSource.REMOTE) {
                ImageKeyStore.put(cliqUser, urlHash, cacheKeyAndTimestamp)
                ProfileImageLoader.evictCache(cliqUser, "${urlHash}_original")
            }
            return false
        }
    }

    /**
     * Writes only to the "{urlHash}_original" key, and only after a remote result. Failures store
     * nothing.
     */
    class ThumbnailCacheListener(
        private val cliqUser: CliqUser,
        private val urlHash: String,
        private val cacheKeyAndTimestamp: String
    ) : RequestListener<Bitmap> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }

        override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            if (dataSource == DataSource.REMOTE) {
                ImageKeyStore.put(
                    cliqUser,
                    "${urlHash}_original",
                    cacheKeyAndTimestamp
                )
            }
            return false
        }
    }

    /**
     * Behaves like UrlCacheListener but reads the entry from the shared Ref when it fires, storing
     * whatever value the holder has at that moment.
     */
    class ReferenceCacheListener(
        private val cliqUser: CliqUser,
        private val urlHash: String,
        private val cacheKeyAndTimestamp: Ref.ObjectRef<String>
    ) : RequestListener<Bitmap> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>,
            isFirstResource: Boolean
        ): Boolean {
            ImageKeyStore.put(cliqUser, urlHash, cacheKeyAndTimestamp.element)
            return false
        }

        override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            if (dataSource == DataSource.REMOTE) {
                ImageKeyStore.put(cliqUser, urlHash, cacheKeyAndTimestamp.element)
                ProfileImageLoader.evictCache(cliqUser, "${urlHash}_original")
            }
            return false
        }
    }

    /**
     * Used by fetchBitmap. When the entry was still valid, the holder keeps the stored value, so
     * writing it back leaves the store unchanged.
     */
    class RemoteCacheListener(
        private val cliqUser: CliqUser,
        private val urlHash: String,
        private val cacheKeyAndTimestamp: Ref.ObjectRef<String>
    ) : RequestListener<Bitmap> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>,
            isFirstResource: Boolean
        ): Boolean {
            ImageKeyStore.put(cliqUser, urlHash, cacheKeyAndTimestamp.element)
            return false
        }

        override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // A remote result also removes "{urlHash}_original", so any load that reads that entry
            // finds none.
            if (dataSource == DataSource.REMOTE) {
                ImageKeyStore.put(cliqUser, urlHash, cacheKeyAndTimestamp.element)
                ProfileImageLoader.evictCache(cliqUser, "${urlHash}_original")
            }
            return false
        }
    }
}
