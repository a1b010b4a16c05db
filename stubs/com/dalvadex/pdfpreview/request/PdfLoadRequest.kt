/*
 * STAND-IN (see com.dalvadex.pdfpreview.PDFView): a document to open, the page to open it at and who hears of the load.
 */
package com.dalvadex.pdfpreview.request

import com.dalvadex.pdfpreview.listener.DocumentLoadListener
import com.dalvadex.pdfpreview.source.DocumentSource

class PdfLoadRequest private constructor(
    val source: DocumentSource,
    /** The page (0-based) the document opens at. */
    val d: Int,
    val e: DocumentLoadListener?,
) {
    class Builder(private val source: DocumentSource) {
        /** The page (0-based) the document opens at. */
        var d: Int = 0
        var e: DocumentLoadListener? = null

        /** Builds the request. */
        fun a(): PdfLoadRequest = PdfLoadRequest(source, d, e)
    }
}
