/*
 * STAND-IN for the PDF viewer library the app embeds (com.dalvadex.pdfpreview on pdfium; in no file here and served by no
 * registry). A plain view on Android's own android.graphics.pdf.PdfRenderer: W (load) opens the request's file and
 * shows its page, U (jump) shows another page, s (configure) takes the options; each page is drawn whole, fitted to the
 * view by the configuration's FitPolicy. The members carry the names the app's callers use (MeetingPdfView,
 * AndroidPdfView); its own ExtensionsKt.kt names s, W and a()/b() configure, loadDocument and build. Swiping, zoom and the
 * other viewer options are not done here.
 */
package com.dalvadex.pdfpreview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.view.View
import com.dalvadex.pdfium.exception.PageRenderingException
import com.dalvadex.pdfpreview.request.PdfLoadRequest
import com.dalvadex.pdfpreview.request.PdfViewConfiguration
import com.dalvadex.pdfpreview.utils.FitPolicy

class PDFView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var configuration = PdfViewConfiguration.Builder().b()
    private var descriptor: ParcelFileDescriptor? = null
    private var renderer: PdfRenderer? = null
    private var currentPage = 0
    private var pageBitmap: Bitmap? = null

    /** Takes the viewer options; the open page is drawn again under them. */
    fun s(configuration: PdfViewConfiguration) {
        this.configuration = configuration
        renderPage()
    }

    /** Opens the request's document (closing the one open before) at its page, telling its listener of the start, the page count or the failure. */
    fun W(request: PdfLoadRequest) {
        close()
        request.e?.c()
        try {
            val descriptor = ParcelFileDescriptor.open(request.source.file, ParcelFileDescriptor.MODE_READ_ONLY)
            this.descriptor = descriptor
            val renderer = PdfRenderer(descriptor)
            this.renderer = renderer
            currentPage = request.d.coerceIn(0, maxOf(renderer.pageCount - 1, 0))
            request.e?.b(renderer.pageCount)
            renderPage()
        } catch (error: Exception) {
            close()
            configuration.logWriter?.writeLog(error, TAG)
            request.e?.a(error)
        }
    }

    /** Shows the given page (0-based) of the open document; a page out of range is taken to the nearest one. */
    fun U(page: Int) {
        val renderer = renderer ?: return
        currentPage = page.coerceIn(0, maxOf(renderer.pageCount - 1, 0))
        renderPage()
    }

    private fun renderPage() {
        val renderer = renderer ?: return
        if (width == 0 || height == 0 || renderer.pageCount == 0) return
        try {
            renderer.openPage(currentPage).use { page ->
                val widthScale = width.toFloat() / page.width
                val heightScale = height.toFloat() / page.height
                val scale = when (configuration.fitPolicy) {
                    FitPolicy.WIDTH -> widthScale
                    FitPolicy.HEIGHT -> heightScale
                    FitPolicy.BOTH -> minOf(widthScale, heightScale)
                }
                val bitmap = Bitmap.createBitmap(
                    maxOf((page.width * scale).toInt(), 1),
                    maxOf((page.height * scale).toInt(), 1),
                    Bitmap.Config.ARGB_8888,
                )
                // Pages render onto a transparent bitmap: paper is white
                bitmap.eraseColor(Color.WHITE)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                pageBitmap?.recycle()
                pageBitmap = bitmap
            }
            invalidate()
            configuration.renderingEventListener?.c(currentPage)
        } catch (error: Exception) {
            configuration.logWriter?.writeLog(error, TAG)
            configuration.renderingEventListener?.a(PageRenderingException(currentPage, error))
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        renderPage()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = pageBitmap ?: return
        val left = (width - bitmap.width) / 2f
        val top = (height - bitmap.height) / 2f
        canvas.drawBitmap(bitmap, left, top, null)
        configuration.renderingEventListener?.b(canvas, bitmap.width.toFloat(), bitmap.height.toFloat(), currentPage)
    }

    private fun close() {
        runCatching { renderer?.close() }
        runCatching { descriptor?.close() }
        renderer = null
        descriptor = null
        pageBitmap?.recycle()
        pageBitmap = null
    }

    private companion object {
        const val TAG = "PDFView"
    }
}
