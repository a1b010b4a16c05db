/*
 * STAND-IN (see com.dalvadex.pdfpreview.PDFView): hears of page drawing: a a page that failed, b each draw on the
 * view's canvas (the page's drawn size), c a page rendered.
 */
package com.dalvadex.pdfpreview.listener

import android.graphics.Canvas
import com.dalvadex.pdfium.exception.PageRenderingException

interface RenderingEventListener {
    fun a(pageRenderingException: PageRenderingException)
    fun b(canvas: Canvas, pageWidth: Float, pageHeight: Float, displayedPage: Int)
    fun c(page: Int)
}
