/*
 * Hosts a PDFView that fills this FrameLayout and reports results for a local PDF file through one
 * RenderStatus callback. setDocument stores the callback and a zero-based page. It then reloads
 * when the file differs, or only calls mPdfView.U when just the page changed. A reload applies an
 * orientation-based view configuration before the load request, and errors from both listeners
 * reach the callback through postResult. Attaching and detaching toggle detached, which blocks
 * reloads, and onSizeChanged reloads at the current page once both sides are positive.
 */
package com.zoho.meeting.view.customviews

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout
import app.audio2.SdkLogger
import com.dalvadex.pdfium.exception.PageRenderingException
import com.dalvadex.pdfpreview.PDFView
import com.dalvadex.pdfpreview.listener.DocumentLoadListener
import com.dalvadex.pdfpreview.listener.RenderingEventListener
import com.dalvadex.pdfpreview.request.PdfLoadRequest
import com.dalvadex.pdfpreview.request.PdfViewConfiguration
import com.dalvadex.pdfpreview.source.DocumentSource
import com.dalvadex.pdfpreview.utils.FitPolicy
import java.io.File
import java.io.FileNotFoundException

class AndroidPdfView : FrameLayout {

    lateinit var mPdfView: PDFView
    /**
     * The click handler reads this property on each click, so reassigning it later still takes
     * effect.
     */
    var pdfClickListener: () -> Unit = {}
    var pdfFile: File? = null
    /**
     * Zero-based: setDocument stores pageNumber minus one, so page 1 is kept as 0.
     */
    var currentPage = 0
    /**
     * postResult dereferences this with !!, so it must be set before any result is posted;
     * setDocument assigns it before anything else.
     */
    var renderResultCallback: ((RenderStatus) -> Unit)? = null
    // the JVM setter is renamed: the platform View holds a hidden setDetached(boolean)
    @set:JvmName("setDetachedState")
    var detached = false

    constructor(ctx: Context, attrs: AttributeSet?): super(ctx, attrs) {
        initView(ctx)
    }

    private fun initView(context: Context) {
        mPdfView = PDFView(context, null).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            setOnClickListener { pdfClickListener() }
        }
        addView(mPdfView)
    }

    sealed class RenderStatus {
        object Success : RenderStatus()
        data class Error(val exception: Throwable) : RenderStatus()
    }

    /**
     * pageNumber is one-based. With the same file and currentPage 0, pageNumber 3 sets currentPage
     * to 2 and calls mPdfView.U(2) without reloading; a different file reloads starting at index 2
     * instead.
     */
    fun setDocument(
        pdfFile: File,
        @androidx.annotation.IntRange(from = 1) pageNumber: Int,
        pdfRenderResultCallback: (RenderStatus) -> Unit
    ) {
        this.renderResultCallback = pdfRenderResultCallback

        if (pdfFile.exists().not()) postResult(RenderStatus.Error(FileNotFoundException(pdfFile.absolutePath)))

        // Computed before currentPage is overwritten, so the old index is compared with the new
        // one.
        val pageChanged = (currentPage != pageNumber-1).also {
            currentPage = pageNumber-1
        }
        // File equality compares paths, so a new File object for the same path does not trigger a
        // reload.
        if (this.pdfFile != pdfFile) {
            this.pdfFile = pdfFile
            reloadDocument(currentPage)
        } else if (pageChanged) {
            mPdfView.U(currentPage)
        }

        postResult(RenderStatus.Success)
    }

    /**
     * Treats page as one-based: with currentPage 1, page 4 stores index 3 and calls mPdfView.U(3).
     * Any exception is printed and swallowed.
     */
    fun goToPage(@androidx.annotation.IntRange(from = 0) page: Int) {
        try {
            if (currentPage+1 != page) {
                currentPage = page-1
                mPdfView.U(currentPage)
            }
        } catch (ex: Exception) { ex.printStackTrace() }
    }

    /**
     * Skipped while detached. The configuration is applied before the load request, and with no
     * stored file only the configuration is applied.
     */
    fun reloadDocument(@androidx.annotation.IntRange(from = 0) page: Int, isPortraitScreen: Boolean = true) {
        try {
            if (detached.not()) {
                loadWithConfiguration(pdfFile, isPortraitScreen)
                pdfFile?.let { loadDocument(it, page) }
            }
        } catch (ex: Exception) { ex.printStackTrace() }
    }

    private fun loadDocument(pdfFile: File, @androidx.annotation.IntRange(from = 0) page: Int) {
        SdkLogger.verbose("PdfView", "loadDocument started")
        val source = DocumentSource.a.a(pdfFile)
        val builder = PdfLoadRequest.Builder(source)
        builder.d = page
        builder.e = object : DocumentLoadListener {
            override fun a(error: Throwable) {
                SdkLogger.verbose("PdfView", "PDF document load error; " + error.message)
                postResult(RenderStatus.Error(error))
            }

            override fun b(pageCount: Int) {
                SdkLogger.verbose("PdfView", "PDF document loaded")
            }

            override fun c() {
                SdkLogger.verbose("PdfView", "PDF document loading start")
            }
        }
        val pdfRequest = builder.a()
        mPdfView.W(pdfRequest)
    }

    private fun postResult(result: RenderStatus) {
        renderResultCallback!!.invoke(result)
    }

    /**
     * Portrait sets builder.c to true with width fitting, and landscape sets it to false with
     * height fitting; the other flags are fixed. Page render failures post an Error, and builder.u
     * gets a PdfLogWriter.
     */
    private fun loadWithConfiguration(pdfFile: File? = null, isPortraitScreen: Boolean = true) {
        val builder = PdfViewConfiguration.Builder()
        if (isPortraitScreen) {
            builder.c = true
        } else {
            builder.c = false
        }
        builder.a = false
        builder.i = true
        builder.g = true
        builder.k = false
        if (isPortraitScreen) {
            builder.m(FitPolicy.WIDTH)
        } else {
            builder.m(FitPolicy.HEIGHT)
        }
        builder.e = true
        builder.b = true
        builder.d = true
        builder.q = object : RenderingEventListener {
            override fun a(pdfError: PageRenderingException) {
                SdkLogger.verbose("PdfView", "PDF page load error; " + pdfError.message)
                postResult(RenderStatus.Error(pdfError))
            }

            override fun b(canvas: Canvas, pageWidth: Float, pageHeight: Float, displayedPage: Int) {
                SdkLogger.verbose("PdfView", "PDF document onDrawPage")
            }

            override fun c(page: Int) {
                SdkLogger.verbose("PdfView", "onPageRendered page $page")
            }
        }
        builder.u = PdfLogWriter()
        mPdfView.s(builder.b())
    }

    data class Data(
        val pdfUrl: String,
        val pdfFile: File,
        val currentPageNumber: Int
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        detached = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detached = true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Portrait is chosen only when height exceeds width: 1080x1920 gives width fitting, while
        // a square 1000x1000 counts as landscape.
        val detected = w > 0 && h > 0
        if (detected) reloadDocument(currentPage, h > w)
    }
}
