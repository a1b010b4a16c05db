/*
 * Supplies shapes with images through Glide, and reports every result through the caller's
 * GlideCallBacks rather than as a return value. For an internal image, the projectid and imageid
 * query values are read from the first URL. A local file for that pair is loaded directly when it
 * exists. Otherwise a server URL built from ServerUrls is tried first. If that fails, the original
 * URL is loaded with an OAuth Authorization header, and loadImage retries that load on the main
 * thread with growing delays before it reports failure.
 */
package app.obtato

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.shape.selection.ServerUrls
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zoho.shapes.AudioStatusCallBack
import com.zoho.shapes.GifDrawableCallBack
import com.zoho.shapes.GlideCallBacks
import com.zoho.shapes.PictureValueProtos
import com.zoho.shapes.ShapeApiImpl
import com.zoho.shapes.ShapeNetworkRequestApi
import com.zoho.shapes.VideoStatusApiCallBack
import com.zoho.shapes.view.TwitterRequestCallback
import java.io.File
import java.net.URL
import java.util.LinkedHashMap
import okhttp3.OkHttpClient
import resources.AppResources
import shared.SharedResources
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import v80.getImageFile

class ShapeNetworkRequestApiImpl(val context: Context, val okHttpClient: OkHttpClient) : ShapeNetworkRequestApi {
    override fun addAnalyticalEvent(eventName: String, eventGroup: String) {
        TODO("Not yet implemented")
    }

    override fun requestForVideoStream(url: String, videoStatusApiCallBack: VideoStatusApiCallBack) {
    }

    override fun requestInternalImage(
        url: String,
        glideCallBacks: GlideCallBacks,
        slideType: ShapeApiImpl.SlideType,
        shouldUseCache: Boolean,
        picId: String,
    ): Bitmap? {
        // The url may hold several comma-separated addresses, and only the first one is used. It
        // must carry a query, or the !! throws.
        val urlarray = url.split(",")
        val firstUrl = urlarray[0]
        val query = URL(firstUrl).query
        val split = query!!.split("&")
        val queryParams: MutableMap<String, String?> = LinkedHashMap()
        // Each pair must contain '=', or y[1] throws. A repeated key keeps its last value, and
        // "a=b=c" stores "b" under "a".
        for (x in split) {
            val y = x.split("=")
            queryParams[y[0]] = y[1]
        }
        val projectId = queryParams["projectid"]
        val imageId = queryParams["imageid"]
        // Both projectid and imageid must be present, or the !! throws before any load starts.
        val imageFilePath = context.getImageFile(projectId!!, imageId!!).path
        // The screen size is passed to Glide's override, so the decoded bitmap is sized to at most
        // the display rather than to the full source image.
        val screenHeight = this.context.resources.displayMetrics.heightPixels
        val screenWidth = this.context.resources.displayMetrics.widthPixels
        // Use the locally stored copy when it exists, otherwise fetch it from the server
        if (File(imageFilePath).exists()) {
            Glide.with(this.context).asBitmap()
                .placeholder(AppResources.Drawables.imagePlaceholder)
                .error(AppResources.Drawables.imageError).override(screenWidth, screenHeight)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .load(Uri.parse("file://$imageFilePath"))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        glideCallBacks.onBitmapLoaded(resource)
                    }

                    // Glide calls onLoadCleared when it takes the bitmap back, so the caller is
                    // told to stop drawing it.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        glideCallBacks.onResourceCleared()
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        glideCallBacks.onBitmapFetchFailed(errorDrawable)
                    }
                })
        } else {
            // This first attempt carries no auth header. Its query is rebuilt only from the parsed
            // ids and ServerUrls values, so any other parameters in the original URL are dropped.
            val urlMapPatten = ServerUrls.nimbusUrl + "/image/view?" +
                "projectid=" + projectId + "&" +
                "imageid=" + imageId + "&" +
                "signature=" + ServerUrls.sessionKey + "&" +
                "access-policy=" + ServerUrls.clientId + "&" +
                "key-id=" + ServerUrls.region
            // This fallback keeps the original first URL with its full query and adds
            // nimbusCache=true.
            val fetchUrl = "$firstUrl&nimbusCache=true"
            val iam = IAMOAuth2SDK.getInstance(context)
            // The token is read for the current user when this line runs and is fixed into the
            // GlideUrl, so every later retry sends the same token.
            val header = LazyHeaders.Builder().addHeader("Authorization", "Zoho-oauthtoken " + iam.getToken(iam.getCurrentUser()).token).build()
            loadImageFromUrl(
                urlMapPatten, screenWidth, screenHeight, glideCallBacks, GlideUrl(
                    fetchUrl, header,
                ),
                projectId!!,
            )
        }
        // The result is always null, because the bitmap arrives later through glideCallBacks.
        return null
    }

    override fun requestExternalImage(
        url: String,
        glideCallBacks: GlideCallBacks,
        slideType: ShapeApiImpl.SlideType,
        shouldUseCache: Boolean
    ): Bitmap? {
        TODO("Not yet implemented")
    }

    override fun requestLocalTextureImage(
        url: String,
        glideCallBacks: GlideCallBacks,
        slideType: ShapeApiImpl.SlideType
    ): Bitmap? {
        TODO("Not yet implemented")
    }

    override fun getVideoSourceFromUri(url: String): File {
        TODO("Not yet implemented")
    }

    override fun requestGifDrawable(url: String, gifDrawablecallBack: GifDrawableCallBack) {
    }

    override fun requestLiveFeeds(zuid: String, keyword: String, twitterResponseCallback: TwitterRequestCallback) {
    }

    override fun requestMarkedFeeds(zuid: String, twitterIdsAsString: String, twitterResponseCallback: TwitterRequestCallback) {
    }

    override fun getMediaSourceFromUri(url: String): File {
        TODO("Not yet implemented")
    }

    override fun getHeadersForAudio(audioStatusCallBack: AudioStatusCallBack) {
    }

    override fun getUrlForPicture(pictureValue: PictureValueProtos.PictureValue): String {
        return pictureValue.url
    }

    override fun getUrlForAudio(url: String): String {
        TODO("Not yet implemented")
    }

    /**
     * Loads the authenticated GlideUrl. errorCount counts the failed attempts so far, and it
     * drives the retry delay, the priority and the cache bypass.
     */
    private fun loadImage(
        url: GlideUrl,
        screenWidth: Int,
        screenHeight: Int,
        callBacks: GlideCallBacks,
        errorCount: Int = 0,
    ) {
        // The application context keeps the request from being tied to one screen's lifecycle. On
        // a retry (errorCount > 0), priority rises to HIGH and the memory cache is skipped, so a
        // repeat attempt really goes to the network.
        Glide.with(context.applicationContext).asBitmap()
            .load(url)
            .placeholder(SharedResources.Drawables.defaultPlaceholder)
            .error(AppResources.Drawables.imageError)
            .override(screenWidth, screenHeight)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .priority(if (errorCount > 0) Priority.HIGH else Priority.LOW)
            .skipMemoryCache(errorCount > 0)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    callBacks.onBitmapLoaded(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    callBacks.onResourceCleared()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // Retries up to five times, waiting one second longer each time
                    if (errorCount < 5) {
                        // The main looper makes each retry start on the main thread, whatever
                        // thread delivered the failure.
                        val handler = Handler(Looper.getMainLooper())
                        // The delay is errorCount seconds. Failures at counts 0 through 4 schedule
                        // retries after 0, 1, 2, 3 and 4 seconds. The failure at count 5 goes to
                        // onBitmapFetchFailed, so at most six attempts are made.
                        handler.postDelayed(
                            {
                                loadImage(
                                    url, screenWidth, screenHeight, callBacks,
                                    errorCount + 1,
                                )
                            },
                            (errorCount * 1000).toLong(),
                        )
                        // Each scheduled retry hands the caller a placeholder, so it can show
                        // something while it waits.
                        callBacks.onBitmapFetchInitiated(context.getDrawable(AppResources.Drawables.imagePlaceholder))
                    } else {
                        callBacks.onBitmapFetchFailed(errorDrawable)
                    }
                }
            })
    }

    /**
     * Tries the unauthenticated url once, at low priority. The authenticated source is fetched
     * only if that attempt fails.
     */
    private fun loadImageFromUrl(
        url: String,
        screenWidth: Int,
        screenHeight: Int,
        callBacks: GlideCallBacks,
        source: GlideUrl,
        projectId: String,
    ) {
        Glide.with(context.applicationContext).asBitmap()
            .load(url)
            .placeholder(SharedResources.Drawables.defaultPlaceholder)
            .error(AppResources.Drawables.imageError)
            .override(screenWidth, screenHeight)
            .priority(Priority.LOW)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    callBacks.onBitmapLoaded(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    callBacks.onResourceCleared()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // The fallback starts with errorCount 0, so it gets the full retry sequence of
                    // loadImage.
                    loadImage(source, screenWidth, screenHeight, callBacks)
                }
            })
    }
}
