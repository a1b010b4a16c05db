/*
 * STAND-IN (see com.dalvadex.pdfpreview.PDFView): a page (0-based) that could not be drawn, and why.
 */
package com.dalvadex.pdfium.exception

class PageRenderingException(val page: Int, cause: Throwable) : Exception(cause.message, cause)
