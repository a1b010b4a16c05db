/*
 * Performs an AmRequest over HttpURLConnection and returns the response text wrapped in
 * ApiResponse. execute logs the URL, headers, body and part name first, then opens the connection
 * and sets timeouts and headers. It writes either the text body or a hand-built multipart payload,
 * and only then reads the status and stream. That order matters because request properties and
 * output must be in place before the response is requested. The connection is released in finally
 * on every path.
 */
package api

import android.content.Context
import zennonix.logging.ZennonixLogger
import java.io.BufferedWriter
import java.io.FileInputStream
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends every request as a POST on the IO dispatcher and maps transport failures to ApiResponse
 * error values instead of throwing.
 */
class NetworkClient(private val context: Context) : ApiClient2 {

    override suspend fun execute(
        connectionTimeOut: Boolean,
        request: AmRequest
    ): ApiResponse? {
        return withContext(Dispatchers.IO) {
            // Assigned in both the try and the catch branches, so it holds a value by the time the
            // block returns it.
            var response: ApiResponse?
            var connection: HttpURLConnection? = null

            try {
                ZennonixLogger.logMessage(request.url.toString())
                ZennonixLogger.logMessage("------ HEADERS ------")
                request.headers?.forEach { header ->
                    ZennonixLogger.logMessage("${header.key} - ${header.value}")
                }
                request.body?.let {
                    ZennonixLogger.logMessage("------ BODY ------")
                    ZennonixLogger.logMessage(it)
                }
                request.multiPartData?.let {
                    ZennonixLogger.logMessage("${it.name} - ${it.contentType}")
                }

                connection = request.url.openConnection() as HttpURLConnection
                connection.requestMethod = "POST"

                // True gives a 500 ms read and connect timeout; false gives 10,000 ms for each.
                if (connectionTimeOut) {
                    connection.readTimeout = 500
                    connection.connectTimeout = 500
                } else {
                    connection.readTimeout = 1000 * 10
                    connection.connectTimeout = 1000 * 10
                }

                request.headers?.forEach { header ->
                    connection.setRequestProperty(header.key, header.value)
                }

                // The body goes out as UTF-8 text; closing the writer with use also closes the
                // connection's output stream.
                if (request.body != null) {
                    connection.doOutput = true
                    val writer =
                        BufferedWriter(
                            OutputStreamWriter(
                                connection.outputStream,
                                Charsets.UTF_8
                            )
                        )
                    writer.use {
                        it.write(request.body)
                    }
                }

                // The payload is "--******\r\n", the Content-Disposition line, a blank line, the
                // raw file bytes, then "\r\n--******--\r\n". This Content-Type is set after the
                // caller's headers, so it replaces any Content-Type passed in request.headers.
                if (request.multiPartData != null) {
                    val boundary = "******"
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
                    connection.outputStream.use {
                        val boundaryStr = "--$boundary"
                        val boundaryEnd = "--$boundary--\r\n"
                        it.write(boundaryStr.toByteArray(Charsets.UTF_8))
                        it.write("\r\n".toByteArray(Charsets.UTF_8))
                        it.write(("Content-Disposition: form-data; name=\"${request.multiPartData.name}\";filename=\"${request.multiPartData.fileName}\"\r\n").toByteArray(
                            Charsets.UTF_8
                        ))
                        it.write("\r\n".toByteArray(Charsets.UTF_8))
                        // readBytes loads the whole file into memory before writing it.
                        FileInputStream(request.multiPartData.file).use { inputStream ->
                            it.write(inputStream.readBytes())
                        }
                        it.write("\r\n".toByteArray(Charsets.UTF_8))
                        it.write(boundaryEnd.toByteArray(Charsets.UTF_8))
                    }
                }

                connection.connect()
                val responseCode = connection.responseCode
                // Codes below 400 read the input stream; any other code reads errorStream, and
                // both are wrapped in ApiResponse the same way.
                val responseBody = if (responseCode < 400) {
                    String(connection.inputStream.readBytes(), Charsets.UTF_8)
                } else {
                    // A 404 or 500, for example, is read from here and wrapped just like a
                    // success, so callers cannot tell it apart by type.
                    String(connection.errorStream.readBytes(), Charsets.UTF_8)
                }
                ZennonixLogger.logMessage("response code - $responseCode")
                ZennonixLogger.logMessage(responseBody)
                response = ApiResponse(responseBody)
            } catch (e: Exception) {
                ZennonixLogger.logError("ZennonixNetwork", e)
                // DNS, TLS handshake, timeout and refused-connection failures become unknownHost;
                // any other exception is also logged as a throwable and becomes failure.
                response = when(e) {
                    is SSLHandshakeException,
                    is UnknownHostException,
                    is SocketTimeoutException,
                    is ConnectException -> {
                        ApiResponse.unknownHost()
                    }

                    else -> {
                        ZennonixLogger.log(null, e)
                        ApiResponse.failure()
                    }
                }
            } finally {
                // Runs after both success and caught failure, freeing the connection whatever the
                // outcome.
                connection?.disconnect()
            }

            // The last expression of the withContext block, so the caller resumes with this value
            // after the IO work completes.
            response
        }
    }
}
