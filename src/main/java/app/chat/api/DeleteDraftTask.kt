/*
 * Sends an HTTP DELETE to one chat's draft endpoint and wraps the outcome in a Response2. The
 * constructor stores the chat id, and fetchResponse, overriding NetworkTask, builds the URL from
 * it and opens a connection through openConnection2 with the given token. It then writes a
 * form-encoded body and reads either the success or the error stream. Status 204 maps to OK, any
 * other status to NETWORK_ERROR with the server body kept as data, and any exception to
 * GENERAL_ERROR with null data.
 */
package app.chat.api

import android.util.Log
import app.account.CliqUser
import app.chat.sync.ChatUtils
import chat.api.ChatUrls
import com.zoho.chat.networking.NetworkTask
import com.zoho.chat.networking.Response2
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.util.HashMap

class DeleteDraftTask(currentUser: CliqUser, chid: String) : NetworkTask(currentUser) {
    var chatId: String
    var currentUser: CliqUser
    override fun fetchResponse(currentUser: CliqUser, iamtoken: String?): Response2 {
        val response: Response2 = Response2()
        var status = 0
        var writer: BufferedWriter? = null
        var stream: InputStream? = null
        try {
            // chatId fills the %1$s slot, so chat id c1 gives the path api/v2/chats/c1/draft.
            var urltoHit:String=ChatUrls.buildUrl(currentUser, "api/v2/chats/%1\$s/draft", chatId)

            var urlConnection = openConnection2(urltoHit, iamtoken)
            urlConnection.setReadTimeout(30000)
            urlConnection.setConnectTimeout(15000)

            urlConnection.setRequestMethod("DELETE")
            // reqParam is never filled, so the encoded body carries no fields; the !! below turns
            // a null from encodeParams into an exception, which the catch maps to GENERAL_ERROR.
            var reqParam = HashMap<String, String>()

            urlConnection.addRequestProperty(
                "Content-Type",
                "application/x-www-form-urlencoded; charset=UTF-8"
            )

            var os: OutputStream? = urlConnection.getOutputStream()
            writer = BufferedWriter(OutputStreamWriter(os, "UTF-8"))
            var sb = StringBuilder()
            val params: String = ChatUtils.encodeParams(reqParam)!!


            writer.write(params)
            writer.flush()
            writer.close()

            // getResponseCode sends the request and blocks until the status arrives, within the
            // timeouts set above.
            status = urlConnection.getResponseCode()

            // Only 204 No Content counts as success, so a successful call normally leaves data as
            // an empty string; any other status has its error body read instead.
            if (status == 204)
                stream = BufferedInputStream(urlConnection.getInputStream())
            else
                stream = BufferedInputStream(urlConnection.getErrorStream())

            val reader = BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8 * 1024)
            sb = StringBuilder()
            sb.append(reader.use { it.readText() })
            response.setHttpStatus(status)
            val responseCode = sb.toString()
            response.data = responseCode
            response.code = if (status == 204) Response2.ResponseCode.OK else Response2.ResponseCode.NETWORK_ERROR
            return response
        } catch (e: Exception) {
            Log.getStackTraceString(e)
        } finally {
            // The finally block runs on both the return path and the exception path, and failures
            // while closing are swallowed so they cannot replace the response.
            try {
                writer?.close()
            } catch (e: Exception) {}
            try {
                stream?.close()
            } catch (e: Exception) {
                Log.getStackTraceString(e)
            }
        }

        // Reached only after an exception; status holds the code read before the failure, or 0 if
        // the failure came before getResponseCode returned.
        response.setHttpStatus(status)
        response.data = null
        response.code = Response2.ResponseCode.GENERAL_ERROR

        return response
    }



    /**
     * fetchResponse builds the URL from its own currentUser parameter, not from the property set
     * here.
     */
    init {

        this.currentUser = currentUser
        chatId = chid

    }
}
