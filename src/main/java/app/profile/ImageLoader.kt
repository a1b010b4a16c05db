package app.profile

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import app.config.ImageConfig
import androidx.annotation.MainThread
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import coil.Coil
import coil.memory.MemoryCache
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.target.Target
import coil.transform.Transformation
import com.zoho.accounts.zohoaccounts.ProfileCropActivity
import java.io.ByteArrayOutputStream

class ImageLoader {
    var photoUri: Uri? = null

    /**
     * Helper to enqueue the built request on a freshly built image loader.
     */
    fun enqueueRequest(context: Context, builder: ImageRequest.Builder) {
        // A new loader is built for every request and then handed to Coil.setImageLoader before use, so later
        // cache calls through Coil.imageLoader act on the loader set here.
        val imageLoader = coil.ImageLoader.Builder(context)
            .respectCacheHeaders(false)
            .build()
        Coil.setImageLoader(imageLoader)
        // The builder is finished only here, after all options and headers were set on it by the
        // build helpers.
        val request = builder.build()
        imageLoader.enqueue(request)
    }

    /**
     * Helper to start the cropper activity for a source image [uri].
     * If [uri] is null, delivers [PhotoError.PHOTO_URL_FAILED].
     */
    fun launchCropActivity(
        context: Context,
        uri: Uri?,
        requestCode: Int,
        callback: PhotoFetchCallback
    ) {
        if (uri != null) {
            // The cropper receives the source as a string extra named "imageUrl"; its result comes
            // back to onActivityResult under requestCode.
            val intent = Intent(context, ProfileCropActivity::class.java)
            intent.putExtra("imageUrl", uri.toString())
            (context as Activity).startActivityForResult(intent, requestCode)
        } else {
            // A null Uri, for example when MediaStore insertion failed, is reported without
            // launching the cropper.
            val error = PhotoError.PHOTO_URL_FAILED
            error.trace = Exception(error.getName())
            callback.onFailure(error)
        }
    }

    /**
     * Helper to insert a MediaStore image entry that the camera app can write
     * the capture to. Returns null if insertion fails.
     */
    fun createCameraOutputUri(context: Context): Uri? {
        val contentValues = ContentValues()
        // The title is fixed, so every capture gets the same title; insert still creates a new
        // entry each time.
        contentValues.put(MediaStore.Images.Media.TITLE, "sso-profile-picture.jpg") // imagefilename
        contentValues.put(MediaStore.Images.Media.DESCRIPTION, "Image capture by camera")
        return context.contentResolver
            .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
    }

    /**
     * Helper to launch the camera to capture a photo. The captured image is written
     * to a dedicated MediaStore URI (via EXTRA_OUTPUT), kept in [photoUri].
     */
    fun startCameraCapture(activity: Activity, callback: PhotoFetchCallback) {
        try {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // The output Uri is created before launch and stored in photoUri so onActivityResult
            // can find the capture; if insertion returns null, EXTRA_OUTPUT is set to null.
            photoUri = createCameraOutputUri(activity)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            // Request code 8001 is shared with the camera permission request, so both callbacks
            // route on the same number.
            activity.startActivityForResult(takePictureIntent, 8001)
        } catch (error_: Exception) {
            val error = PhotoError.PHOTO_FETCH_FAILED
            error.trace = error_
            callback.onFailure(error)
        }
    }

    /**
     * Starts the camera capture once the camera permission is granted; otherwise
     * requests it and the result arrives in [onRequestPermissionsResult].
     */
    fun takePhotoFromCamera(activity: Activity, callback: PhotoFetchCallback) {
        // When the permission has to be requested, nothing starts now; onRequestPermissionsResult
        // starts the capture after a grant with code 8001.
        if (checkAndRequestPermission(activity, 8001, "android.permission.CAMERA")) {
            startCameraCapture(activity, callback)
        }
    }

    /**
     * Returns true if [permission] is already granted, otherwise requests it
     * with [requestCode] and returns false.
     */
    fun checkAndRequestPermission(activity: Activity, requestCode: Int, permission: String): Boolean {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        // The request is asynchronous, so false means "not yet granted", not "denied".
        ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
        return false
    }

    fun pickPhotoFromGallery(activity: Activity, callback: PhotoFetchCallback) {
        startGalleryPick(activity, callback)
    }

    fun clearCaches(context: Context) {
        val imageLoader = Coil.imageLoader(context)
        // Memory and disk caches are cleared independently; either may be absent, in which case
        // that step is a no-op.
        try {
            val memoryCache = imageLoader.memoryCache
            memoryCache?.clear()
        } catch (ignored: Exception) {
        }
        try {
            val diskCache = imageLoader.diskCache
            diskCache?.clear()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Block removing specific item from cache
     *
     * @param context   Instance of your Application Context.
     * @param urlWithZuid 'WithZuid' is the Cache key for the required item
     */
    fun removeCachedPhoto(context: Context, urlWithZuid: String) {
        val imageLoader = Coil.imageLoader(context)
        // Each cache is cleared in its own try so a failure in one still lets the other be
        // cleared; exceptions are dropped, so callers get no failure signal.
        try {
            val diskCache = imageLoader.diskCache
            diskCache?.remove(urlWithZuid)
        } catch (ignored: Exception) {
        }
        try {
            val memoryCache = imageLoader.memoryCache
            // The memory cache is keyed by a wrapped form of the key, while the disk cache takes
            // the plain string, so both keys are derived from the same urlWithZuid.
            memoryCache?.remove(MemoryCache.Key(urlWithZuid))
        } catch (ignored: Exception) {
        }
    }

    /**
     * Compresses a bitmap into a Base64-encoded JPEG (quality 50).
     *
     * @param bitmap the bitmap to compress
     * @return Base64-encoded JPEG byte array
     */
    fun compressToJpegBytes(bitmap: Bitmap?): ByteArray {
        val stream = ByteArrayOutputStream()
        // Quality 50 trades detail for a smaller upload; the boolean result of compress is not
        // checked.
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 50, stream)
        val imageBytes = stream.toByteArray()
        // The JPEG bytes are Base64-encoded, so the returned array is text bytes, about four
        // thirds the JPEG size, not raw image data. With a null bitmap nothing is written and the
        // result is empty.
        return Base64.encode(imageBytes, Base64.DEFAULT)
    }

    /**
     * Delivers the cropped bitmap kept in [ImageConfig], or
     * [PhotoError.PHOTO_FETCH_FAILED] if there is none.
     */
    fun deliverCachedBitmap(callback: PhotoFetchCallback) {
        val bitmap = ImageConfig.instance.bitmap
        // The flag is always false for this path, matching BitmapTarget.
        if (bitmap != null) {
            callback.onBitmapLoaded(bitmap, false)
            return
        }
        val error = PhotoError.PHOTO_FETCH_FAILED
        error.trace = Exception(error.getName())
        callback.onFailure(error)
    }

    /**
     * Helper to retrieve a file path from a Uri.
     *
     * @param uri A uri for the image.
     * @param activity Caller activity.
     * @return The file path stored for the image.
     */
    fun getPathFromUri(uri: Uri?, activity: Activity): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        // managedQuery ties the cursor's lifetime to the activity, so it is not closed here.
        // moveToFirst's result is not checked, so an empty cursor makes getString throw.
        val cursor: Cursor = activity.managedQuery(uri, projection, null, null, null)
        val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.moveToFirst()
        return cursor.getString(column_index)
    }

    fun loadSized(context: Context, img: ImageRequest2, width: Int, height: Int, callback: PhotoFetchCallback) {
        enqueueRequest(context, buildSizedRequest(context, img, width, height, callback))
    }

    fun loadWithOption(context: Context, img: ImageRequest2, option: Int, callback: PhotoFetchCallback) {
        enqueueRequest(context, buildRequestWithOption(context, img, option, callback))
    }

    fun loadImage(context: Context, img: ImageRequest2, callback: PhotoFetchCallback) {
        enqueueRequest(context, buildBaseRequest(context, img, callback))
    }

    fun loadTransformed(context: Context, img: ImageRequest2, transformation: Transformation, callback: PhotoFetchCallback) {
        // buildTransformedRequest already applies the transformation; r0 is called once more with
        // the same value before enqueueing.
        val builder = buildTransformedRequest(context, img, transformation, callback)
        builder.transformations(transformation)
        enqueueRequest(context, builder)
    }

    fun loadDoubleTransformed(context: Context, img: ImageRequest2, leftTransformation: Transformation, rightTransformation: Transformation, callback: PhotoFetchCallback) {
        enqueueRequest(context, buildDoubleTransformedRequest(context, img, leftTransformation, rightTransformation, callback))
    }

    fun loadSizedWithHeaders(context: Context, img: ImageRequest2, headers: HashMap<String, String>, width: Int, height: Int, callback: PhotoFetchCallback) {
        enqueueRequest(context, buildSizedRequestWithHeaders(context, img, headers, width, height, callback))
    }

    fun loadWithOptionAndHeaders(context: Context, img: ImageRequest2, headers: HashMap<String, String>, option: Int, callback: PhotoFetchCallback) {
        enqueueRequest(context, buildRequestWithOptionAndHeaders(context, img, headers, option, callback))
    }

    fun loadWithHeaders(context: Context, img: ImageRequest2, headers: HashMap<String, String>, callback: PhotoFetchCallback) {
        enqueueRequest(context, buildRequestWithHeaders(context, img, headers, callback))
    }

    fun loadCachedWithHeaders(context: Context, img: ImageRequest2, headers: HashMap<String, String>, callback: PhotoFetchCallback, cacheKey: String, flagged: Boolean) {
        // No transformation is passed, so the cached request takes the plain-listener branch.
        enqueueRequest(context, buildCachedRequestWithHeaders(context, img, headers, callback, cacheKey, null, flagged))
    }

    fun loadTransformedWithHeaders(context: Context, img: ImageRequest2, headers: HashMap<String, String>, transformation: Transformation, callback: PhotoFetchCallback) {
        // As with loadTransformed, r0 is called again after the builder already holds the
        // transformation.
        val builder = buildTransformedRequestWithHeaders(context, img, headers, transformation, callback)
        builder.transformations(transformation)
        enqueueRequest(context, builder)
    }

    fun loadTransformedCachedWithHeaders(context: Context, img: ImageRequest2, headers: HashMap<String, String>, transformation: Transformation, callback: PhotoFetchCallback, cacheKey: String, flagged: Boolean) {
        enqueueRequest(context, buildTransformedCachedRequestWithHeaders(context, img, headers, transformation, callback, cacheKey, flagged))
    }

    fun loadDoubleTransformedWithHeaders(context: Context, img: ImageRequest2, headers: HashMap<String, String>, leftTransformation: Transformation, rightTransformation: Transformation, callback: PhotoFetchCallback) {
        enqueueRequest(context, buildDoubleTransformedRequestWithHeaders(context, img, headers, leftTransformation, rightTransformation, callback))
    }

    fun buildSizedRequest(context: Context, img: ImageRequest2, width: Int, height: Int, callback: PhotoFetchCallback): ImageRequest.Builder {
        val builder = buildBaseRequest(context, img, callback)
        builder.size(width, height)
        return builder
    }

    fun buildRequestWithOption(context: Context, img: ImageRequest2, option: Int, callback: PhotoFetchCallback): ImageRequest.Builder {
        val builder = buildBaseRequest(context, img, callback)
        builder.placeholder(option)
        return builder
    }

    fun buildBaseRequest(context: Context, img: ImageRequest2, callback: PhotoFetchCallback): ImageRequest.Builder {
        val builder = ImageRequest.Builder(context)
        // The image URL is used both as the data source and, through memoryCacheKey and diskCacheKey, as the cache keys,
        // so requests for the same URL share cache entries.
        builder.data(img.imageUrl)
        builder.diskCachePolicy(ImageConfig.instance.diskPolicy)
        builder.memoryCachePolicy(ImageConfig.instance.memoryPolicy)
        builder.networkCachePolicy(ImageConfig.instance.resultPolicy)
        builder.memoryCacheKey(img.imageUrl)
        builder.diskCacheKey(img.imageUrl)
        // Failures come back through the listener and successes through the target, so the
        // callback hears once per request either way.
        builder.listener(FetchListener(callback))
        builder.target(BitmapTarget(callback))
        // Cache policies come from ImageConfig, so changing them there affects every request built
        // afterwards.
        return builder
    }

    /**
     * Helper to build a request whose result is stored in the cache
     * under [cacheKey], optionally with a transformation.
     *
     * @param context      Instance of your Application Context
     * @param img Instance of the ImageRequest Object (src -> source url)
     * @param callback Instance of PhotoFetchCallback
     * @param cacheKey  The Cache key which will be used for storing the requested item in cache.
     * @param transformation Optional transformation applied to the image
     * @param flagged Flag passed on to the callback with the loaded bitmap
     */
    fun buildCachedRequest(context: Context, img: ImageRequest2, callback: PhotoFetchCallback, cacheKey: String, transformation: Transformation?, flagged: Boolean): ImageRequest.Builder {
        // Unlike buildBaseRequest, the cache keys here are cacheKey instead of the URL, so callers
        // can store the same URL under separate keys, for instance per account.
        return if (transformation != null) {
            val builder = ImageRequest.Builder(context)
            builder.data(img.imageUrl)
            // The transformation is set before the keys and listeners; the two branches differ
            // only in it and in the listener and target classes.
            builder.transformations(transformation)
            builder.diskCachePolicy(ImageConfig.instance.diskPolicy)
            builder.memoryCachePolicy(ImageConfig.instance.memoryPolicy)
            builder.networkCachePolicy(ImageConfig.instance.resultPolicy)
            // Both keys must be the same cacheKey that removeCachedPhoto is later given, or
            // removal misses the entry.
            builder.memoryCacheKey(cacheKey)
            builder.diskCacheKey(cacheKey)
            builder.listener(TransformFetchListener(callback))
            builder.target(TransformedBitmapTarget(callback, flagged))
            builder
        } else {
            val builder = ImageRequest.Builder(context)
            builder.data(img.imageUrl)
            builder.diskCachePolicy(ImageConfig.instance.diskPolicy)
            builder.memoryCachePolicy(ImageConfig.instance.memoryPolicy)
            builder.networkCachePolicy(ImageConfig.instance.resultPolicy)
            builder.memoryCacheKey(cacheKey)
            builder.diskCacheKey(cacheKey)
            builder.listener(PlainFetchListener(callback))
            builder.target(FlaggedBitmapTarget(callback, flagged))
            builder
        }
    }

    fun buildSizedRequestWithHeaders(context: Context, img: ImageRequest2, headers: HashMap<String, String>, width: Int, height: Int, callback: PhotoFetchCallback): ImageRequest.Builder {
        return buildRequestWithHeaders(context, img, headers, callback).size(width, height)
    }

    fun buildRequestWithOptionAndHeaders(context: Context, img: ImageRequest2, headers: HashMap<String, String>, option: Int, callback: PhotoFetchCallback): ImageRequest.Builder {
        return buildRequestWithHeaders(context, img, headers, callback).placeholder(option)
    }

    fun buildRequestWithHeaders(context: Context, img: ImageRequest2, headers: HashMap<String, String>, callback: PhotoFetchCallback): ImageRequest.Builder {
        return applyHeaders(headers, buildBaseRequest(context, img, callback))
    }

    fun buildCachedRequestWithHeaders(context: Context, img: ImageRequest2, headers: HashMap<String, String>, callback: PhotoFetchCallback, cacheKey: String, transformation: Transformation?, flagged: Boolean): ImageRequest.Builder {
        return applyHeaders(headers, buildCachedRequest(context, img, callback, cacheKey, transformation, flagged))
    }

    fun buildTransformedRequestWithHeaders(context: Context, img: ImageRequest2, headers: HashMap<String, String>, transformation: Transformation, callback: PhotoFetchCallback): ImageRequest.Builder {
        return buildRequestWithHeaders(context, img, headers, callback).transformations(transformation)
    }

    fun buildTransformedCachedRequestWithHeaders(context: Context, img: ImageRequest2, headers: HashMap<String, String>, transformation: Transformation, callback: PhotoFetchCallback, cacheKey: String, flagged: Boolean): ImageRequest.Builder {
        // buildCachedRequestWithHeaders already applies the transformation in its cached branch;
        // r0 is called again here on the same builder.
        return buildCachedRequestWithHeaders(context, img, headers, callback, cacheKey, transformation, flagged).transformations(transformation)
    }

    fun buildDoubleTransformedRequestWithHeaders(context: Context, img: ImageRequest2, headers: HashMap<String, String>, leftTransformation: Transformation, rightTransformation: Transformation, callback: PhotoFetchCallback): ImageRequest.Builder {
        return buildRequestWithHeaders(context, img, headers, callback)
            .transformations(leftTransformation, rightTransformation)
    }

    /**
     * Helper to build a Transformed Request
     * i.e create the Request -> add Transformation
     *
     * @param context        Instance of your Application Context
     * @param img   Instance of the ImageRequest Object (src -> source url)
     * @param processor      The transformation to apply
     * @param callback Instance of PhotoFetchCallback
     */
    fun buildTransformedRequest(context: Context, img: ImageRequest2, processor: Transformation, callback: PhotoFetchCallback): ImageRequest.Builder {
        val builder = buildBaseRequest(context, img, callback)
        builder.transformations(processor)
        return builder
    }

    /**
     * Helper to build a Double Transformed Request
     * i.e create the Request -> add leftTransformation and rightTransformation
     *
     * @param context               Instance of your Application Context
     * @param img          Instance of the ImageRequest Object (src -> source url)
     * @param leftTransformation  The first transformation to apply
     * @param rightTransformation The second transformation to apply
     * @param callback        Instance of PhotoFetchCallback
     */
    fun buildDoubleTransformedRequest(context: Context, img: ImageRequest2, leftTransformation: Transformation, rightTransformation: Transformation, callback: PhotoFetchCallback): ImageRequest.Builder {
        val builder = buildBaseRequest(context, img, callback)
        builder.transformations(leftTransformation, rightTransformation)
        return builder
    }

    fun applyHeaders(headers: HashMap<String, String>, builder: ImageRequest.Builder): ImageRequest.Builder {
        // Headers are added in HashMap iteration order, which is unspecified; each entry is added
        // by a separate call.
        for ((key, value) in headers) {
            builder.addHeader(key, value)
        }
        return builder
    }

    // Request codes: 8001 camera capture, 8003 gallery pick, 8002/8004 the matching crop steps
    fun onActivityResult(context: Context, requestCode: Int, resultCode: Int, data: Intent?, callback: PhotoFetchCallback) {
        // Camera capture returns through EXTRA_OUTPUT, so the Intent data is not read here;
        // photoUri set in startCameraCapture is the source handed to the cropper under 8002.
        if (requestCode == 8001 && resultCode == Activity.RESULT_OK) {
            launchCropActivity(context, photoUri, 8002, callback)
        } else if (requestCode == 8003 && resultCode == Activity.RESULT_OK) {
            // The picked image's Uri is kept in photoUri so the crop step and any later reads see
            // the same source as the camera path; a null result Intent makes this cast throw.
            photoUri = data?.data as Uri
            launchCropActivity(context, photoUri, 8004, callback)
        } else if ((requestCode == 8002 || requestCode == 8004) && resultCode == Activity.RESULT_OK) {
            deliverCachedBitmap(callback)
        } else {
            val error = PhotoError.PHOTO_UNSELECTED
            error.trace = Exception(error.getName())
            callback.onFailure(error)
        }
    }

    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, grantResults: IntArray, callback: PhotoFetchCallback) {
        // The first result is read because exactly one permission is requested, as
        // checkAndRequestPermission always does; an empty array, which a cancelled request can
        // deliver, is treated as not granted.
        if (requestCode == 8001 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            startCameraCapture(activity, callback)
        } else if (requestCode == 8001 && grantResults.firstOrNull() != PackageManager.PERMISSION_GRANTED) {
            val error = PhotoError.PERMISSION_FAILED_FOR_CAMERA
            error.trace = Exception(error.getName())
            callback.onFailure(error)
        } else if (requestCode == 8003 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            startGalleryPick(activity, callback)
        } else {
            val error = PhotoError.PERMISSION_FAILED_FOR_STORAGE
            error.trace = Exception(error.getName())
            callback.onFailure(error)
        }
    }

    /**
     * Helper to start the gallery picker. The selected image's Uri is handled in
     * [onActivityResult], which launches the cropper with it.
     */
    fun startGalleryPick(activity: Activity, callback: PhotoFetchCallback) {
        try {
            // The picker result returns under 8003, which onActivityResult sends on to the cropper
            // with 8004.
            val pickPhoto = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            activity.startActivityForResult(pickPhoto, 8003)
        } catch (error_: Exception) {
            val error = PhotoError.PHOTO_FETCH_FAILED
            error.trace = error_
            callback.onFailure(error)
        }
    }

    /**
     * bitmapTarget for internal use
     *
     * @param actualCallback User's Implemented callback
     */
    class BitmapTarget(private val actualCallback: PhotoFetchCallback) : Target {
        override fun onSuccess(result: Drawable) {
            // The cast assumes the loader always yields a BitmapDrawable; any other drawable type
            // throws here.
            actualCallback.onBitmapLoaded((result as BitmapDrawable).bitmap, false)
        }

        override fun onStart(placeholder: Drawable?) {
            // not interested, do nothing...
        }

        override fun onError(error: Drawable?) {
            // not interested, do nothing...
        }
    }

    // Transformed Bitmap Target Class
    class TransformedBitmapTarget(
        private val actualCallback: PhotoFetchCallback,
        private val flagged: Boolean
    ) : Target {
        override fun onSuccess(result: Drawable) {
            // The flagged value given to buildCachedRequest is passed back unchanged with the
            // bitmap.
            actualCallback.onBitmapLoaded((result as BitmapDrawable).bitmap, flagged)
        }

        override fun onStart(placeholder: Drawable?) {
            // do nothing
        }

        override fun onError(error: Drawable?) {
            // do nothing
        }
    }

    // Flagged Bitmap Target Class
    class FlaggedBitmapTarget(
        private val actualCallback: PhotoFetchCallback,
        private val flagged: Boolean
    ) : Target {
        override fun onSuccess(result: Drawable) {
            actualCallback.onBitmapLoaded((result as BitmapDrawable).bitmap, flagged)
        }

        override fun onStart(placeholder: Drawable?) {
            // do nothing
        }

        override fun onError(error: Drawable?) {
            // do nothing
        }
    }

    // Fetch listener class
    class FetchListener(private val actualCallback: PhotoFetchCallback) : ImageRequest.Listener {
        @MainThread
        override fun onStart(request: ImageRequest) {
        } // do nothing

        @MainThread
        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        } // do nothing

        @MainThread
        override fun onCancel(request: ImageRequest) {
        } // do nothing

        override fun onError(request: ImageRequest, result: ErrorResult) {
            // Only the error case is forwarded; the start, cancel and success hooks are left empty
            // because the target reports success.
            val error = PhotoError.PHOTO_FETCH_FAILED
            // The trace is the throwable carried by the error result, so the caller sees the
            // loader's own cause.
            error.trace = result.throwable
            actualCallback.onFailure(error)
        }
    }

    // Transformation listener class
    class TransformFetchListener(private val actualCallback: PhotoFetchCallback) : ImageRequest.Listener {
        @MainThread
        override fun onStart(request: ImageRequest) {
        } // do nothing

        @MainThread
        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        } // do nothing

        @MainThread
        override fun onCancel(request: ImageRequest) {
        } // do nothing

        override fun onError(request: ImageRequest, result: ErrorResult) {
            val error = PhotoError.PHOTO_FETCH_FAILED
            error.trace = result.throwable
            actualCallback.onFailure(error)
        }
    }

    // Plain Listener class
    class PlainFetchListener(private val actualCallback: PhotoFetchCallback) : ImageRequest.Listener {
        @MainThread
        override fun onStart(request: ImageRequest) {
        } // do nothing

        @MainThread
        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        } // do nothing

        @MainThread
        override fun onCancel(request: ImageRequest) {
        } // do nothing

        override fun onError(request: ImageRequest, result: ErrorResult) {
            val error = PhotoError.PHOTO_FETCH_FAILED
            error.trace = result.throwable
            actualCallback.onFailure(error)
        }
    }

    /**
     * callback interface to be used while making
     * the request
     */
    interface PhotoFetchCallback {
        /**
         * A place to receive an image drawable
         *
         * @param drawable the drawable
         */
        fun onDrawableLoaded(drawable: Drawable?)

        fun onFailure(error: PhotoError)

        /**
         * A place to receive the drawable converted to bitmap
         *
         * @param bitmap a android.graphics.Bitmap
         */
        fun onBitmapLoaded(bitmap: Bitmap?, flag: Boolean)
    }
}
