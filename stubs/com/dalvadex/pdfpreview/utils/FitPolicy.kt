/*
 * STAND-IN (see com.dalvadex.pdfpreview.PDFView): fits a page to the view's width, its height, or whole inside both.
 */
package com.dalvadex.pdfpreview.utils

enum class FitPolicy {
    WIDTH,
    HEIGHT,
    BOTH,
}
