/*
 * Forwards log messages and throwable messages from the pdfium LogWriter interface to SdkLogger at
 * verbose level, prefixed with the given tag.
 */
package com.zoho.meeting.view.customviews

import app.audio2.SdkLogger
import com.dalvadex.pdfium.listener.LogWriter

class PdfLogWriter: LogWriter {
    override fun writeLog(msg: String, tag: String) {
        SdkLogger.verbose("PdfView", "$tag - $msg")
    }

    override fun writeLog(throwable: Throwable, tag: String) {
        SdkLogger.verbose("PdfView", "$tag - ${throwable.message}")
    }
}
