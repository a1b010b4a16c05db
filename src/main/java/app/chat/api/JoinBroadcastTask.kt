/*
 * Joins a broadcast by POSTing a JSON body to its join endpoint under primetimes and wraps the
 * outcome in a Response2. The constructor stores the broadcast id and the creator. fetchResponse
 * builds the URL from the id, sends creator and the user's sid as JSON over a connection from
 * openConnection2, and then reads the success or the error stream. Status 200 gives OK, any other
 * status gives NETWORK_ERROR with the server body kept as data, and an exception gives
 * GENERAL_ERROR with null data.
 */
package app.chat.api

import android.util.Log
import app.account.CliqUser
import app.chat.sync.ChatHelper
import app.route.JsonParser2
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

class JoinBroadcastTask(currentUser: CliqUser, bid: String, creator: String) : NetworkTask(currentUser) {
    var broadcastId: String
    var creator: String
    var currentUser: CliqUser
    override fun fetchResponse(currentUser: CliqUser, iamtoken: String?): Response2 {
        val response: Response2 = Response2()
        var status = 0
        var writer: BufferedWriter? = null
        var stream: InputStream? = null
        try {

            // broadcastId fills the %1$s slot, so id b7 gives api/v2/primetimes/b7/join.
            var urltoHit:String=ChatUrls.buildUrl(currentUser, "api/v2/primetimes/%1\$s/join",broadcastId)

            var urlConnection = openConnection2(urltoHit, iamtoken)
            urlConnection.setReadTimeout(30000)
            urlConnection.setConnectTimeout(15000)

            urlConnection.setRequestMethod("POST")

            // doOutput must be true before getOutputStream is called, or the JSON body could not
            // be written.
            urlConnection.doInput = true
            urlConnection.doOutput = true
            urlConnection.setRequestProperty("User-Agent", "Android")

            // The body has two keys: creator, and sid taken from ChatHelper using the stored
            // currentUser property rather than the method parameter.
            var reqParam = HashMap<String, Any?>()

            reqParam.put("creator",creator)
            reqParam.put("sid", ChatHelper.getSid(this.currentUser))
            urlConnection.addRequestProperty(
                "Content-Type",
                "application/json;charset=utf-8"
            )

            var os: OutputStream? = urlConnection.getOutputStream()
            writer = BufferedWriter(OutputStreamWriter(os, "UTF-8"))
            var sb = StringBuilder()
            // The !! turns a null from toJsonString into an exception, which the catch maps to
            // GENERAL_ERROR.
            val params: String = JsonParser2.toJsonString(reqParam)!!


            writer.write(params)
            writer.flush()
            // Closing the writer completes the body; getResponseCode then sends the request and
            // waits for the status.
            writer.close()

            status = urlConnection.getResponseCode()

            // Unlike the draft delete, success here is 200; a non-200 reply still has its error
            // body read and returned as data.
            if (status == 200)
                stream = BufferedInputStream(urlConnection.getInputStream())
            else
                stream = BufferedInputStream(urlConnection.getErrorStream())

            val reader = BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8 * 1024)
            sb = StringBuilder()
            sb.append(reader.use { it.readText() })
            response.setHttpStatus(status)
            val responseCode = sb.toString()
            response.data = responseCode
            response.code = if (status == 200) Response2.ResponseCode.OK else Response2.ResponseCode.NETWORK_ERROR
            return response


        } catch (e: Exception) {
            Log.getStackTraceString(e)
        } finally {
            // Runs on both the return path and the exception path; close errors are swallowed so
            // they cannot change the response.
            try {
                writer?.close()
            } catch (e: Exception) {}
            try {
                stream?.close()
            } catch (e: Exception) {
                Log.getStackTraceString(e)
            }
        }

        // Reached only after an exception; status is 0 unless the code had already been read.
        response.setHttpStatus(status)
        response.data = null
        response.code = Response2.ResponseCode.GENERAL_ERROR

        return response
    }



    /**
     * Sets the non-null properties from the constructor arguments before any call to
     * fetchResponse.
     */
    init {

        this.currentUser = currentUser
        broadcastId = bid
        this.creator=creator

    }
}
