/*
 * STAND-IN (see com.dalvadex.pdfpreview.PDFView): where a document is read from; the callers open files only.
 */
package com.dalvadex.pdfpreview.source

import java.io.File

class DocumentSource private constructor(val file: File) {
    companion object a {
        /** A document read from a file. */
        fun a(file: File): DocumentSource = DocumentSource(file)
    }
}
