/*
 * STAND-IN (see com.dalvadex.pdfpreview.PDFView): where the viewer writes its log lines and errors.
 */
package com.dalvadex.pdfium.listener

interface LogWriter {
    fun writeLog(message: String, tag: String)
    fun writeLog(throwable: Throwable, tag: String)
}
