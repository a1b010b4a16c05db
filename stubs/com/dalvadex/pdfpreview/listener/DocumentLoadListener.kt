/*
 * STAND-IN (see com.dalvadex.pdfpreview.PDFView): hears of a document load: a the failure, b the page count once open,
 * c the start.
 */
package com.dalvadex.pdfpreview.listener

interface DocumentLoadListener {
    fun a(error: Throwable)
    fun b(pageCount: Int)
    fun c()
}
