/*
 * Shows one shared, downloadable PDF inside a FrameLayout that wraps an inner PDFView, and reports
 * download progress, loading, errors and taps to a PdfStateListener. openDocument records the file
 * id and URL, then loadDocumentFile either uses the cached "<fileId>.pdf" or downloads it on an IO
 * coroutine. Once the file is available, it configures the inner view and loads the document on
 * the main thread. The download and rendering paths share errorCount, so they retry against one
 * budget. pageRendered gates page jumps and is cleared by reset, so openDocument, configure and
 * reset must run in that order for each new file.
 */
package app.meeting.components

import android.content.Context
import android.graphics.Canvas
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.audio2.SdkLogger
import app.audio2.runCatchingLogging
import app.events.handlers.MeetingHandlerImpl
import app.meeting.api.AnalyticsLogger
import com.dalvadex.pdfium.exception.PageRenderingException
import com.dalvadex.pdfium.listener.LogWriter
import com.dalvadex.pdfpreview.PDFView
import com.dalvadex.pdfpreview.listener.DocumentLoadListener
import com.dalvadex.pdfpreview.listener.RenderingEventListener
import com.dalvadex.pdfpreview.request.PdfLoadRequest
import com.dalvadex.pdfpreview.request.PdfViewConfiguration
import com.dalvadex.pdfpreview.source.DocumentSource
import com.dalvadex.pdfpreview.utils.FitPolicy
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MeetingPdfView(val mContext: Context) : FrameLayout(mContext) {
    private var initialized = false
    private var fileId: String? = null
    private var autoLoad = false
    private var fileUrl: String? = null
    private var connection: HttpURLConnection? = null
    /**
     * Failures are compared with a strict greater-than, so a document gets four attempts in all:
     * the first plus three retries.
     */
    private val maxRetries = 3
    /**
     * Shared by download failures and cancelled-render retries; a successful document load sets it
     * back to 0.
     */
    private var errorCount = 0
    private var listener: PdfStateListener? = null
    /**
     * Set to true only by the rendering listener's page callback; jumpToPage and configure do
     * nothing until it is true.
     */
    private var pageRendered: Boolean = false
    private var enabled = true
    /**
     * A 1-based page number kept as a string; getLatestPage turns it into a 0-based index.
     */
    private var pagePosition = "0"

    private var pdfView: PDFView? = null

    /**
     * Set by a Compose host (PdfViewRenderer): its AndroidView detaches and re-attaches this shared view, so the inner
     * PDFView then stays over a detach.
     */
    var isComposeView = false

    /**
     * Coroutines run on the meeting handler's scope, not one tied to this view, so they outlive a
     * detach.
     */
    private val scope = MeetingHandlerImpl.instance.coroutineScope

    private var backgroundColor = Color.Unspecified.value

    /**
     * Recomputed on each read from the current fileId; it throws if fileId is null, so it must
     * only be read after openDocument has set an id.
     */
    private val file: Pair<Boolean, File>
        get() {
            val rootDirectory = getPdfDirectory(mContext)
            val file = File(rootDirectory, fileId!! + ".pdf")
            return Pair(file.exists(), file)
        }

    /**
     * getInstance uses this constructor. The primary constructor alone leaves pdfView null until
     * openDocument creates it.
     */
    constructor(context: Context, color: Color?) : this(context) {
        layoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        createPdfView()
        applyBackgroundColor(color)
    }

    /**
     * Sets the position and listener; reloads the document if the same file is already rendered.
     */
    @Synchronized
    fun configure(mFileId: String, position: String, listener: PdfStateListener?) {
        pagePosition = position
        this.listener = listener
        // When a different file is configured, nothing reloads here; openDocument handles that
        // case.
        if (pageRendered && this.fileId == mFileId) {
            loadDocumentFile()
        }
    }

    /**
     * Sets pagePosition of the PdfView.
     */
    @Synchronized
    fun setPagePosition(position: String) {
        if (pagePosition != position) {
            pagePosition = position
            jumpToPage(getLatestPage())
        }
    }

    @Synchronized
    fun jumpToPage(page: Int) {
        if (pageRendered && enabled) {
            pdfView?.U(page)
        }
    }

    @Synchronized
    fun applyBackgroundColor(color: Color?) {
        // A null color falls back to the stored backgroundColor, narrowed with toInt.
        val currentColor = color?.toArgb() ?: backgroundColor.toInt()

        setBackgroundColor(currentColor)
    }

    fun enable() {
        enabled = true
    }

    fun disable() {
        enabled = false
    }

    private fun loadDocumentFile() {
        // Uses the cached file when it is already on disk; otherwise it downloads.
        var (exists, file) = file

        if (exists) {
            notifyFileAvailable(file)
        } else startDownload(file)
    }

    private fun scheduleRetry(file: File) {
        scope.launch {
            // The caller has already incremented errorCount, so the give-up check comes before the
            // 500 ms wait.
            if (errorCount > maxRetries) {
                listener?.onError()
                logMessage("SHARE_MATERIAL", "PDF loading failed; retry requested; error count: $errorCount")
                return@launch
            }

            delay(500)
            // Skips the reload if a page rendered while waiting.
            if (!pageRendered) {
                SdkLogger.debug(TAG, "retryLoading loadDocument started")
                withContext(Dispatchers.Main) {
                    loadDocumentIfReady(file)
                }
            }
        }
    }

    private fun loadDocument(file: File) {
        SdkLogger.debug(TAG, "loadDocument started")
        pdfView!!.W(
            PdfLoadRequest.Builder(DocumentSource.a.a(file)).apply {
                // Starts the load at the 0-based index from getLatestPage, e.g. position "3" gives
                // 2.
                d = getLatestPage()
                e = object : DocumentLoadListener {
                    override fun a(error: Throwable) {
                        SdkLogger.debug(TAG, "PDF document load error; " + error.message)
                        logMessage("SHARE_MATERIAL", "PDF document load error; " + error.message)
                        // A load failure only notifies the listener; it neither counts toward
                        // errorCount nor schedules a retry.
                        listener?.onError()
                    }

                    override fun b(pageCount: Int) {
                        SdkLogger.debug(TAG, "PDF document loaded")
                        errorCount = 0
                        listener?.onLoading()
                        logMessage("SHARE_MATERIAL", "PDF document loaded")
                    }

                    override fun c() {
                        SdkLogger.debug(TAG, "PDF document loading start")
                    }
                }
            }.a()
        )
    }

    @Synchronized
    fun openDocument(
        fileId: String,
        appWebUrl: String? = null,
        fileUrl: String? = null,
        cliMessage: String,
        autoLoad: Boolean,
        position: String
    ) {
        // Switching to another file clears state without deleting cached files, so the first-time
        // branch below runs again.
        if (this.fileId != null && this.fileId != fileId) reset(false)

        if (!initialized) {
            this.initialized = true
            this.fileId = fileId

            this.autoLoad = autoLoad
            this.pagePosition = position

            // A non-empty fileUrl is used as is; a null or empty one is built from appWebUrl.
            this.fileUrl = fileUrl.takeUnless { it.isNullOrEmpty() } ?: "$appWebUrl?cli-msg=$cliMessage"

            loadDocumentFile()
        } else {
            // A null inner view means it was removed on detach; it is rebuilt and the file loaded
            // again.
            if (pdfView == null) {
                createPdfView()
                loadDocumentFile()
            } else if (!pageRendered) {
                val (exists, file) = file
                if (exists) loadDocumentIfReady(file)
            }
        }
    }

    @Synchronized
    private fun notifyFileAvailable(file: File) {
        listener?.onLoading()
        // The listener is told about loading even when there is no inner view to load into.
        if (pdfView != null) loadDocumentIfReady(file)
    }

    private fun loadDocumentIfReady(file: File) {
        // While disabled, a ready file is not shown; a later openDocument call loads it from the
        // cache.
        if (pdfView != null && enabled) {
            initPdfView(file, true)
            loadDocument(file)
        }
    }

    fun retryDownload() {
        // This path uses the same ".pdf" suffix as the file property, so later lookups by fileId
        // find it.
        fileId?.let { startDownload(File(getPdfDirectory(mContext), "$it.pdf")) }
    }

    private fun startDownload(file: File) {
        scope.launch(Dispatchers.IO) {
            val outputStream = FileOutputStream(file)
            var inputStream: ProgressInputStream? = null
            val start = System.currentTimeMillis()
            var conn: HttpURLConnection? = null

            try {
                conn = URL(fileUrl).openConnection() as HttpURLConnection
                connection = conn

                connection?.apply ca@{
                    val inputStream0 = getInputStream()!!
                    // A missing or non-numeric Content-Length throws here, and the attempt counts
                    // as a failure in the catch block.
                    val doc = getHeaderField("Content-Length").toLong()
                    val total = formatFileSize(doc, 2)

                    fun onProgress(percent: Int) {
                        // Integer division happens first; for example, 2500 bytes at 40 percent
                        // gives 25 * 40 = 1000, and 250 bytes at 40 percent gives 2 * 40 = 80.
                        val docSize = formatFileSize((doc / 100) * percent, 2)
                        listener?.onProgress("$docSize of $total", percent)
                    }

                    inputStream = ProgressInputStream(inputStream0, doc, ::onProgress)

                    file.createNewFile()
                    inputStream?.copyTo(outputStream)

                    logMessage("SHARE_MATERIAL", "PDF downloaded, $total in ${formatElapsedTime(start)}")
                    // Hands off to the main thread, because notifyFileAvailable configures the
                    // inner view.
                    withContext(Dispatchers.Main) { notifyFileAvailable(file) }
                }
            } catch (e: Exception) {
                SdkLogger.error(TAG, "Error in downloading PDF")
                // Calls deletePdfFiles before retrying, so a partly written file is not picked up
                // by the exists check.
                deletePdfFiles(mContext)

                errorCount++
                if (errorCount > maxRetries) {
                    listener?.onError()
                    logMessage("SHARE_MATERIAL", "PDF download failed; retry requested; error count: $errorCount")
                    return@launch
                }

                logMessage("SHARE_MATERIAL", "PDF download failed; error count: $errorCount")
                // Launches a new coroutine for the same file; this attempt's finally block still
                // closes its own streams.
                startDownload(file)
            } finally {
                // Disconnects only this attempt's own connection; the shared field may already hold
                // a retry's.
                runCatchingLogging { conn?.disconnect() }
                runCatchingLogging(outputStream::close)
                runCatchingLogging { inputStream?.close() }
            }
        }
    }

    /**
     * Leaves the inner PDFView, the listener and the enabled flag as they are; with
     * clearLocalFiles false, the cached PDF stays for the next openDocument call.
     */
    fun reset(clearLocalFiles: Boolean) {
        if (clearLocalFiles) deletePdfFiles(mContext)

        initialized = false
        fileId = null
        autoLoad = false
        fileUrl = null
        connection = null
        errorCount = 0
        pagePosition = "0"
        pageRendered = false
    }

    private fun logMessage(feature: String, message: String) {
        AnalyticsLogger.FeatureLogger.log(feature, message)
    }

    /**
     * Unless a Compose host owns it, the inner view is dropped here, and openDocument's null-view
     * branch later recreates it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isComposeView) return
        removeView(pdfView)
        pdfView = null
    }

    override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(width, height, oldw, oldh)
        // Zero sizes are ignored. A view taller than wide gets swipeHorizontal true, and a wider
        // or square one gets false.
        if (width > 0 && height > 0) {
            if (height > width) {
                // Passes no file, so the log writer installed here never schedules a
                // cancelled-load retry.
                initPdfView(null, true)
            } else initPdfView(null, false)
        }
    }

    private fun createPdfView() {
        val pdfView = PDFView(context = mContext, attrs = null).apply {
            layoutParams =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

            // A tap anywhere on the inner view is forwarded to the listener as onClick.
            setOnClickListener {
                listener?.onClick()
            }
        }

        this.pdfView = pdfView

        addView(pdfView)
    }

    /**
     * swipeHorizontal is copied into the configuration. A non-null file is what enables the retry
     * on a cancelled load.
     */
    private fun initPdfView(file: File?, swipeHorizontal: Boolean) {
        pdfView!!.s(PdfViewConfiguration.Builder().apply {
            if (swipeHorizontal) c = true
            else c = false
            a = false
            i = true
            g = true
            k = false
            m(FitPolicy.BOTH)
            e = true
            b = true
            d = true
            jumpToPage(getLatestPage())

            q = object : RenderingEventListener {
                override fun a(pageRenderingException: PageRenderingException) {
                    SdkLogger.debug(TAG, "PDF page load error; " + pageRenderingException.message)
                    logMessage("SHARE_MATERIAL", "PDF page load error; " + pageRenderingException.message)
                }

                override fun b(canvas: Canvas, pageWidth: Float, pageHeight: Float, displayedPage: Int) {
                    SdkLogger.debug(TAG, "PDF document onDrawPage")
                }

                override fun c(page: Int) {
                    SdkLogger.debug(TAG, "onPageRendered page $page")
                    // This is the only place pageRendered becomes true, which unlocks jumpToPage.
                    pageRendered = true
                }
            }

            u = object : LogWriter {
                override fun writeLog(message: String, tag: String) {
                    // A cancelled load is only reported through the log, so retry from here
                    if (CANCELLED_ERROR_PATTERN.containsMatchIn(message) && file != null) {
                        // Counts toward the same budget as download failures before scheduleRetry
                        // checks it.
                        errorCount++
                        scheduleRetry(file)
                    }

                    SdkLogger.debug(TAG, "$tag - $message")
                }

                override fun writeLog(throwable: Throwable, tag: String) {
                    SdkLogger.debug(TAG, "$tag - ${throwable.message}")
                }
            }
        }.b())
    }

    /**
     * Returning false means this frame never consumes a touch itself.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

    private fun getLatestPage(): Int {
        return try {
            val pagePosition = pagePosition.toInt()
            // Clamps to 0: "1" and "0" give 0, "-5" gives 0, and "7" gives 6.
            if (pagePosition - 1 <= 0) 0
            else pagePosition - 1
        } catch (e: Exception) {
            SdkLogger.error(TAG, "Invalid position $pagePosition")
            0
        }
    }

    interface PdfStateListener {
        fun onError()
        fun onLoading()

        fun onClick()

        fun onProgress(downloaded: String, percent: Int)
    }

    companion object {
        private const val TAG = "PdfView"
        /**
         * Anchored and case-insensitive, so it matches a whole message such as "Error loading PDF:
         * doc.pdf was cancelled", with or without "was".
         */
        private val CANCELLED_ERROR_PATTERN =
            "^Error loading PDF:\\s+\\S+\\s+(?:was\\s+)?cancelled$".toRegex(RegexOption.IGNORE_CASE)

        @Volatile
        private var instance: MeetingPdfView? = null

        /**
         * Double-checked creation on the application context. The color only applies when the
         * first instance is created; later calls return that same view.
         */
        @Synchronized
        fun getInstance(context: Context, color: Color? = null): MeetingPdfView {
            return instance ?: synchronized(this) {
                instance ?: MeetingPdfView(context.applicationContext, color).also { instance = it }
            }
        }

        /**
         * Resets state before dropping the shared reference, so the next getInstance call builds a
         * fresh view.
         */
        fun resetInstance(clearLocalFiles: Boolean) {
            instance?.reset(clearLocalFiles)
            instance = null
        }
    }
}
