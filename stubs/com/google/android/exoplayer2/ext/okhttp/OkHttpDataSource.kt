/*
 * Sends each request through the given Call.Factory with a byte-range header and the factory's,
 * the source's and the spec's headers merged in that order, so later ones win. It then reads the
 * body up to the requested length and reports each transfer step to the player.
 */
package com.google.android.exoplayer2.ext.okhttp

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.BaseDataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.io.InputStream

/**
 * Stand-in for the player library's OkHttp extension (extension-okhttp), which no registry here serves:
 * a small working HTTP data source over OkHttp with the members the app calls (Factory(Call.Factory)).
 * It sends the player's GET with its byte range and request headers through the given client and reads
 * the body; replace it with the real extension when one is served.
 */
class OkHttpDataSource private constructor(
    private val callFactory: Call.Factory,
    private val defaultRequestProperties: Map<String, String>,
) : BaseDataSource(true), HttpDataSource {

    class Factory(private val callFactory: Call.Factory) : HttpDataSource.Factory {
        private val defaultProperties = HashMap<String, String>()

        override fun setDefaultRequestProperties(defaultRequestProperties: Map<String, String>): Factory {
            defaultProperties.clear()
            defaultProperties.putAll(defaultRequestProperties)
            return this
        }

        override fun createDataSource(): OkHttpDataSource = OkHttpDataSource(callFactory, HashMap(defaultProperties))
    }

    private val requestProperties = HashMap<String, String>()
    private var dataSpec: DataSpec? = null
    private var response: Response? = null
    private var stream: InputStream? = null
    private var bytesToRead = C.LENGTH_UNSET.toLong()
    private var bytesRead = 0L
    private var opened = false

    override fun open(dataSpec: DataSpec): Long {
        this.dataSpec = dataSpec
        bytesRead = 0
        transferInitializing(dataSpec)
        // This stub always sends a GET with no body and ignores the spec's HTTP method and body;
        // the library's OkHttpDataSource sends the method and body that the DataSpec names.
        val builder = Request.Builder().url(dataSpec.uri.toString())
        (defaultRequestProperties + requestProperties + dataSpec.httpRequestHeaders).forEach { (k, v) -> builder.header(k, v) }
        if (dataSpec.position != 0L || dataSpec.length != C.LENGTH_UNSET.toLong()) {
            val end = if (dataSpec.length == C.LENGTH_UNSET.toLong()) "" else (dataSpec.position + dataSpec.length - 1).toString()
            builder.header("Range", "bytes=${dataSpec.position}-$end")
        }
        val resp = try {
            callFactory.newCall(builder.build()).execute()
        } catch (e: IOException) {
            throw HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSourceException.TYPE_OPEN)
        }
        response = resp
        if (!resp.isSuccessful) {
            val body = resp.body?.bytes() ?: ByteArray(0)
            val headers = resp.headers.toMultimap()
            closeQuietly()
            throw HttpDataSource.InvalidResponseCodeException(resp.code, resp.message, null, headers, dataSpec, body)
        }
        val input = resp.body!!.byteStream()
        stream = input
        // A server that ignores the range answers 200 with the whole body: skip to the asked position.
        val skip = if (resp.code == 200 && dataSpec.position != 0L) dataSpec.position else 0L
        if (skip > 0 && input.skip(skip) != skip) {
            closeQuietly()
            throw HttpDataSourceException(dataSpec, HttpDataSourceException.TYPE_OPEN)
        }
        val contentLength = resp.body!!.contentLength()
        bytesToRead = when {
            dataSpec.length != C.LENGTH_UNSET.toLong() -> dataSpec.length
            contentLength != -1L -> contentLength - skip
            else -> C.LENGTH_UNSET.toLong()
        }
        opened = true
        transferStarted(dataSpec)
        return bytesToRead
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        if (length == 0) return 0
        if (bytesToRead != C.LENGTH_UNSET.toLong() && bytesRead >= bytesToRead) return C.RESULT_END_OF_INPUT
        val max = if (bytesToRead == C.LENGTH_UNSET.toLong()) length else minOf(length.toLong(), bytesToRead - bytesRead).toInt()
        val n = try {
            stream!!.read(buffer, offset, max)
        } catch (e: IOException) {
            throw HttpDataSourceException.createForIOException(e, dataSpec!!, HttpDataSourceException.TYPE_READ)
        }
        if (n == -1) return C.RESULT_END_OF_INPUT
        bytesRead += n
        bytesTransferred(n)
        return n
    }

    override fun getUri(): Uri? = response?.request?.url?.toString()?.let(Uri::parse)

    override fun getResponseCode(): Int = response?.code ?: -1

    override fun getResponseHeaders(): Map<String, List<String>> = response?.headers?.toMultimap() ?: emptyMap()

    override fun setRequestProperty(name: String, value: String) {
        requestProperties[name] = value
    }

    override fun clearRequestProperty(name: String) {
        requestProperties.remove(name)
    }

    override fun clearAllRequestProperties() {
        requestProperties.clear()
    }

    override fun close() {
        if (opened) {
            opened = false
            transferEnded()
        }
        closeQuietly()
    }

    private fun closeQuietly() {
        response?.close()
        response = null
        stream = null
    }
}
