/*
 * STAND-IN (see com.dalvadex.pdfpreview.PDFView): the viewer options. The stand-in applies the fit policy and tells the
 * listener and log writer; the Builder's flags (c: swipe horizontally; a, b, d, e, g, i, k: viewer switches the callers
 * set, not known further) are taken and not applied.
 */
package com.dalvadex.pdfpreview.request

import com.dalvadex.pdfium.listener.LogWriter
import com.dalvadex.pdfpreview.listener.RenderingEventListener
import com.dalvadex.pdfpreview.utils.FitPolicy

class PdfViewConfiguration private constructor(
    val fitPolicy: FitPolicy,
    val renderingEventListener: RenderingEventListener?,
    val logWriter: LogWriter?,
) {
    class Builder {
        var a = false
        var b = false
        var c = false
        var d = false
        var e = false
        var g = false
        var i = false
        var k = false
        var q: RenderingEventListener? = null
        var u: LogWriter? = null
        private var fitPolicy = FitPolicy.WIDTH

        /** How a page is fitted to the view. */
        fun m(fitPolicy: FitPolicy) {
            this.fitPolicy = fitPolicy
        }

        /** Builds the configuration. */
        fun b(): PdfViewConfiguration = PdfViewConfiguration(fitPolicy, q, u)
    }
}
