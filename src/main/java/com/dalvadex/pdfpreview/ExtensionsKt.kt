/*
 * Extension functions on PDFView that turn a document input plus a builder lambda into a finished
 * request and pass it to the view's own configure, loadDocument or load method. Each overload
 * wraps its input through the matching DocumentSource factory, creates a fresh builder, runs the
 * caller's lambda on it and builds once. The newer path splits view settings (configureView with
 * PdfViewConfiguration) from per-document options (loadDocument with PdfLoadRequest). The
 * deprecated path puts both into one PdfRequest and calls load.
 */
package com.dalvadex.pdfpreview

import android.net.Uri
import com.dalvadex.pdfpreview.request.PdfLoadRequest
import com.dalvadex.pdfpreview.request.PdfRequest
import com.dalvadex.pdfpreview.request.PdfViewConfiguration
import com.dalvadex.pdfpreview.source.DocumentSource
import java.io.File
import java.io.InputStream

/**
 * With the default empty lambda, the configuration holds only the builder's own defaults.
 */
fun PDFView.configureView(builder: PdfViewConfiguration.Builder.() -> Unit = { }) {
    configure(
        PdfViewConfiguration.Builder()
            .apply(builder)
            .build()
    )
}

fun PDFView.loadDocument(
    uri: Uri,
    builder: PdfLoadRequest.Builder.() -> Unit = {}
) {
    // The source is fixed by the builder constructor before the lambda runs, so the lambda only
    // adjusts the remaining request options.
    loadDocument(PdfLoadRequest.Builder(DocumentSource.fromUri(uri)).apply(builder).build())
}

fun PDFView.loadDocument(
    source: DocumentSource,
    builder: PdfLoadRequest.Builder.() -> Unit = {}
) {
    loadDocument(PdfLoadRequest.Builder(source).apply(builder).build())
}

fun PDFView.loadDocument(
    file: File,
    builder: PdfLoadRequest.Builder.() -> Unit = {}
) {
    loadDocument(PdfLoadRequest.Builder(DocumentSource.fromFile(file)).apply(builder).build())
}

fun PDFView.loadDocument(
    stream: InputStream,
    builder: PdfLoadRequest.Builder.() -> Unit = {}
) {
    loadDocument(PdfLoadRequest.Builder(DocumentSource.fromStream(stream)).apply(builder).build())
}

/**
 * A String is always treated as an asset name through fromAssetName, not as a file path or URI
 * string.
 */
fun PDFView.loadDocument(
    assetName: String,
    builder: PdfLoadRequest.Builder.() -> Unit = {}
) {
    loadDocument(PdfLoadRequest.Builder(DocumentSource.fromAssetName(assetName)).apply(builder).build())
}

fun PDFView.loadDocument(
    bytes: ByteArray,
    builder: PdfLoadRequest.Builder.() -> Unit = {}
) {
    loadDocument(PdfLoadRequest.Builder(DocumentSource.fromBytes(bytes)).apply(builder).build())
}

/**
 * The replacement text shows that one PdfRequest carried both view and document settings, which
 * now go into two separate calls.
 */
@Deprecated(
    message = "Use configureView() and loadDocument() methods instead",
    ReplaceWith("configureView {...}; loadDocument(source) {...}")
)
fun PDFView.load(
    source: DocumentSource,
    builder: PdfRequest.Builder.() -> Unit = {}
) {
    load(PdfRequest.Builder(source).apply(builder).build())
}

/**
 * These overloads match the loadDocument ones, except that they build a PdfRequest and call load.
 */
@Deprecated(message = "Use loadDocument() instead")
fun PDFView.load(
    uri: Uri,
    builder: PdfRequest.Builder.() -> Unit = {}
) {
    val source = DocumentSource.fromUri(uri = uri)
    load(PdfRequest.Builder(source).apply(builder).build())
}

@Deprecated(message = "Use loadDocument() instead")
fun PDFView.load(
    file: File,
    builder: PdfRequest.Builder.() -> Unit = {}
) {
    val source = DocumentSource.fromFile(file = file)
    load(PdfRequest.Builder(source).apply(builder).build())
}

@Deprecated(message = "Use loadDocument() instead")
fun PDFView.load(
    stream: InputStream,
    builder: PdfRequest.Builder.() -> Unit = {}
) {
    val source = DocumentSource.fromStream(stream = stream)
    load(PdfRequest.Builder(source).apply(builder).build())
}

@Deprecated(message = "Use loadDocument() instead")
fun PDFView.load(
    assetName: String,
    builder: PdfRequest.Builder.() -> Unit = {}
) {
    val source = DocumentSource.fromAssetName(assetName = assetName)
    load(PdfRequest.Builder(source).apply(builder).build())
}

@Deprecated(message = "Use loadDocument() instead")
fun PDFView.load(
    bytes: ByteArray,
    builder: PdfRequest.Builder.() -> Unit = {}
) {
    val source = DocumentSource.fromBytes(bytes = bytes)
    load(PdfRequest.Builder(source).apply(builder).build())
}
