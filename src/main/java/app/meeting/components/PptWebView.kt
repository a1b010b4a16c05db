/*
 * Hosts a slide viewer web page in one shared WebView and drives it through JavaScript calls.
 * getOrCreate keeps one instance per process. initialize stores the resource, domain, message and
 * starting position, loads the viewer URL and installs the clients. When the page finishes
 * loading, initializeShow sends the one-time INIT script, marks the view ready and notifies the
 * StateCallback. jumpToPosition then sends JUMP scripts, rescheduling itself every 500 ms until
 * three seconds have passed since INIT; reset clears the state and blanks the page.
 */
package app.meeting.components

import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.audio2.runCatchingLogging
import kotlinx.serialization.json.JsonElement as JsonElement2
import app.meeting.api.AnalyticsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PptWebView(private val mContext: Context) : WebView(mContext) {

    /**
     * Runs the delayed jump retries: the delay runs on Default and the retry itself hops to Main.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Default + Job())

     /**
      * Receives loading and ready changes; setStateCallback replays the current values as soon as
      * a callback is set.
      */
     interface StateCallback {
        fun onLoadingChanged(loading: Boolean)
        fun onReadyChanged(ready: Boolean)
    }

    private var resId: String? = null
    /**
     * Kept as text because it is spliced straight into JavaScript source as a number expression.
     */
    private var slidePosition: String = "0"
    private var subPosition: String? = null
    private var slideInfo: JsonElement2? = null
    private var pageLoaded: Boolean = false
    /**
     * Lets INIT go out only once per page load; the console error handler clears it to force a
     * resend.
     */
    private var initSent: Boolean = false
    /**
     * Makes repeated initialize calls for the same resId do nothing until reset clears it.
     */
    private var configured: Boolean = false
    /**
     * Time INIT was sent; jumpToPosition waits until more than 3000 ms have passed since then.
     */
    private var lastInitTime: Long? = null
    private var callback: StateCallback? = null
    private var loading: Boolean = false
    private var ready: Boolean = false
    private var baseDomain: String? = null
    private var cliMessage: String? = null
    /**
     * Pending jump retry; cancelled before a new one is scheduled, so at most one is pending.
     */
    private var jumpJob: Job? = null
    private var newImplementation = false
    private var autoPlay = false

    private val urlTemplate = "{baseDomain}/meeting/mobilepptviewer?source=android"
    private val newUrlTemplate = "{baseDomain}/meeting/mobilepptviewer?source=android&isNewZohoShowImplementation=true"

    companion object {
        const val TAG = "SlideWebView"

        /**
         * Volatile so the unlocked first read in getOrCreate sees an instance published inside the
         * lock.
         */
        @Volatile
        private var instance: PptWebView? = null

        /**
         * Builds the view from the application context. backgroundColor only takes effect when
         * this call creates the instance; later calls return the existing view unchanged.
         */
        fun getOrCreate(context: Context, backgroundColor: Color? = null): PptWebView {
            return instance ?: synchronized(this) {
                instance ?: PptWebView(context.applicationContext, backgroundColor).also {
                    instance = it
                }
            }
        }

        /**
         * Resets before dropping the reference, so the next getOrCreate builds a fresh view.
         */
        fun clearInstance() {
            instance?.reset()
            instance = null
        }
    }

    /**
     * Fallback background used when applyBackground gets null.
     */
    private var defaultColor: Long = Color.Transparent.value.toLong()
    constructor(context: Context, bgColor: Color?) : this(context) {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        applyBackground(bgColor)
    }

    @Synchronized
    fun applyBackground(color: Color?) {
        val bgColor = color?.toArgb()?.toLong() ?: defaultColor
        setBackgroundColor(bgColor.toInt())
    }

    fun updateLoadingState(isLoading: Boolean) {
        loading = isLoading
        callback?.onLoadingChanged(isLoading)
    }

    /**
     * True only for messages containing "Uncaught" together with "reading 'data'" or "not
     * defined". For example, "Uncaught ReferenceError: x is not defined" matches, while a message
     * without "Uncaught" never does.
     */
    fun isIgnorableError(errorMsg: String): Boolean {
        return errorMsg.contains("Uncaught") &&
                (errorMsg.contains("reading 'data'") ||
                        errorMsg.contains("not defined"))
    }

    @Synchronized
    fun initialize(
        resId: String,
        baseDomain: String,
        cliMessage: String,
        position: String,
        subPosition: String? = null,
        slideInfo: JsonElement2? = null,
        autoPlay: Boolean = false,
        newImplementation: Boolean = false
    ) {
        // A different resource resets first, which also clears configured so the new one loads.
        if (this.resId != null && this.resId != resId) reset()
        // The same resource again returns here without reloading the page.
        if (configured) return
        configured = true
        this.resId = resId
        this.baseDomain = baseDomain
        this.cliMessage = cliMessage
        this.slidePosition = position
        this.subPosition = subPosition
        this.slideInfo = slideInfo
        this.autoPlay = autoPlay
        this.newImplementation = newImplementation
        // Until the page finishes, jumpToPosition only records the requested position.
        this.pageLoaded = false
        loadInitialUrl()
        setupClients()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * Returning false leaves every touch unconsumed, so it passes to the parent views.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean = false

    /**
     * Clears stored cookies, then accepts both first-party and third-party cookies for this view.
     * Exceptions are only printed.
     */
    fun configureCookies(context: Context, webView: WebView) {
        try {
            @Suppress("DEPRECATION")
            CookieSyncManager.createInstance(context)
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookies { }
            cookieManager.setAcceptCookie(true)
            cookieManager.setAcceptThirdPartyCookies(webView, true)
            cookieManager.acceptCookie()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setupClients() {
        webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(info: ConsoleMessage?): Boolean {
                val messageLevel = info?.messageLevel()
                val message = info?.message()
                val logMessage = "Level: $messageLevel, Message: $message"
                // Only ERROR-level console messages are considered.
                if ((info?.messageLevel() ?: null) == ConsoleMessage.MessageLevel.ERROR) {
                    if (cliMessage != null && (slideInfo != null || newImplementation)) {
                        trackEvent("PPT_LOADING_STATE", "Error in console: ${info?.message()}")

                        // For the listed script errors, clears initSent so INIT is sent again with
                        // the current position and message.
                        if (isIgnorableError(info?.message().toString())) {
                            try {
                                updateLoadingState(false)
                                initSent = false
                                initializeShow(slidePosition, subPosition.toString(), cliMessage!!, slideInfo)
                            } catch (ex: Exception) {

                            }
                        }
                    }
                }

                return super.onConsoleMessage(info)
            }
        }
        webViewClient = object : WebViewClient() {
            // Runs on every finished load, including about:blank after reset; cliMessage is null
            // then, so it stops before INIT.
            override fun onPageFinished(page: WebView?, mUrl: String?) {
                page ?: return
                super.onPageFinished(page, mUrl)
                updateLoadingState(false)
                val msg = cliMessage ?: return
                initializeShow(slidePosition, subPosition.toString(), msg, slideInfo = slideInfo)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                view ?: return
                super.onReceivedError(view, request, error)
                // Load errors are only logged; loading and ready state stay as they were.
                val errMessage = "Error in loading: ${error?.errorCode} - ${error?.description}"
                trackEvent("PPT_LOADING_STATE", errMessage)
            }
        }
    }

    @Synchronized
    fun setStateCallback(callback: StateCallback) {
        this.callback = callback
        callback.onLoadingChanged(loading)
        callback.onReadyChanged(ready)
    }

    /**
     * Needs baseDomain set by initialize, since it is dereferenced with !! when building the URL.
     */
    fun loadInitialUrl() {
        configureCookies(mContext, this)
        setLayerType(LAYER_TYPE_HARDWARE, null)
        this.isClickable = false
        settings.apply {
            loadWithOverviewMode = true
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
        }
        isSoundEffectsEnabled = true
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        settings.displayZoomControls = false
        settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        clearCache(true)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        val template = if (newImplementation) newUrlTemplate else urlTemplate
        // Swaps in the stored domain for the {baseDomain} placeholder of the chosen template.
        loadUrl(template.replace("{baseDomain}", baseDomain!!))
    }

    /**
     * Sets ready and loading to true on every call, even when INIT was already sent. position goes
     * into the script as a raw expression, while msg and resId go inside backtick template
     * literals.
     */
    @Synchronized
    fun initializeShow(position: String, subPosition: String ?, msg: String, slideInfo: JsonElement2?) {
        if (!initSent) {
            initSent = true
            this.slideInfo = slideInfo
            this.slidePosition = position
            this.subPosition = subPosition
            if (newImplementation) {
                // This branch passes resId, msg, position and autoPlay; the other passes position,
                // msg and slideInfo's JSON text.
                runScript("INIT", "javascript:fetchZohoShowFileFromShowApi(`$resId`, `$msg`, $position, $autoPlay);")
            } else {
                runScript("INIT", "javascript:initShow($position, `$msg`, $slideInfo);")
            }
            trackEvent("PPT_LOADING_STATE", "PPT Loading Completed")
            // Starts the three-second settle window checked by jumpToPosition.
            lastInitTime = System.currentTimeMillis()
        }
        pageLoaded = true
        ready = true
        callback?.onReadyChanged(true)
        updateLoadingState(true)
    }

    /**
     * Always records the target first, so a later retry or INIT uses the latest request. For
     * example, INIT at t=0 and a call at t=1200 give retries near 1700, 2200, 2700 and 3200, and
     * only the last one sends JUMP.
     */
    @Synchronized
    fun jumpToPosition(position: String, subPosition: String?) {
        this.slidePosition = position
        this.subPosition = subPosition
        if (!pageLoaded) return
        val initTime = lastInitTime
        // A null lastInitTime means INIT has not gone out yet, so this also falls through to a
        // retry.
        if (initTime != null && System.currentTimeMillis() - initTime > 3000) {
            val pos = "${slidePosition},${subPosition}"
            // For position 5 with subPosition 2 the call becomes jumpToSlide(5,2); without a
            // subPosition it becomes jumpToSlide(5).
            val slideNumber = if (subPosition != null) pos else slidePosition
            runScript("JUMP", "javascript:jumpToSlide($slideNumber)")
            jumpJob?.cancel()
            return
        }

        // The show is still starting up: try the jump again shortly
        jumpJob?.cancel() // cancel previous job
        jumpJob = coroutineScope.launch {
            delay(500)
            // The retry is a child of jumpJob, so cancelling jumpJob also drops it if it has not
            // run. It reads the fields again, so it jumps to the newest target.
            launch(Dispatchers.Main) {
                runCatchingLogging {
                    jumpToPosition(slidePosition, this@PptWebView.subPosition)
                }
            }
        }
    }

    fun trackEvent(event: String, message: String) {
        AnalyticsLogger.FeatureLogger.log(
            event,
            message
        )
    }

    /**
     * Clears every field except resId and returns the view to a blank page. initialize must then
     * be called again before the show can be used.
     */
    fun reset() {
        cliMessage = null
        baseDomain = null
        slidePosition = "0"
        subPosition = null
        slideInfo = null
        initSent = false
        pageLoaded = false
        configured = false
        lastInitTime = null
        callback = null
        loading = false
        ready = false
        newImplementation = false
        autoPlay = false
        loadUrl("about:blank")
        stopLoading()
    }

    @Synchronized
    fun runScript(action: String, jsCode: String) {
        // The script's result is ignored.
        evaluateJavascript(jsCode) { }
    }
}
