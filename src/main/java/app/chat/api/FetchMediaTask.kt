/*
 * Fetches one page of a chat's media list with a GET and returns the raw body in a Response2. The
 * constructor maps mediaType to a type filter through ChatUtils. Callers may set nextToken and
 * search before fetchResponse runs, and the build*Query helpers turn these values into optional
 * query parameters appended after the limit. Only a 200 response has its body read and returned
 * with code OK; any other status, or any exception, gives GENERAL_ERROR with null data and the
 * status kept.
 */
package app.chat.api

import android.util.Log
import app.account.CliqUser
import app.chat.AttachmentFilter
import app.chat.sync.ChatUtils
import chat.api.ChatUrls
import com.zoho.chat.networking.NetworkTask
import com.zoho.chat.networking.Response2
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URLEncoder

class FetchMediaTask(val currentUser:CliqUser?,val chatId:String?,val mediaType:Int?) : NetworkTask(currentUser) {

    /**
     * Set once in init; when it is null or empty, the type parameter is left out.
     */
    var typeFilter:String?
    var nextToken:String?=null
    var search:String?=null

    init {
        // Because of the !!, a null mediaType makes construction throw, so callers must pass a
        // value.
        typeFilter=ChatUtils.getMediaTypeFilter(mediaType!!)
    }
    fun getLimit(): Int {
        // mediaType is compared with an enum ordinal, so it must hold AttachmentFilter ordinals;
        // LINKS pages ask for 30 items, all other types ask for 100.
        return if (mediaType == AttachmentFilter.LINKS.ordinal) 30 else 100
    }
    fun buildTypeQuery(): String {

        return if (!typeFilter.isNullOrEmpty()) "&type=" + typeFilter else ""
    }
    fun buildNextTokenQuery(): String {

        return if (!nextToken.isNullOrEmpty()) "&next_token=" + nextToken else ""
    }
    fun buildSearchQuery(): String {

        // Only search is URL-encoded; for example, "a b" is sent as a+b.
        return if (!search.isNullOrEmpty()) "&search=" + URLEncoder.encode(search.orEmpty(), "UTF-8") else ""
    }

    override fun fetchResponse(currentUser:CliqUser?, iamtoken:String): Response2 {

        var responseCode:Int
        var sb: StringBuilder? = null
        val response: Response2 = Response2()
        responseCode = 0

        try {

                // limit always comes first, so every other parameter can begin with &; for
                // example, limit 100 with type x and no token or search gives
                // .../media?limit=100&type=x.
                var urltoHit:String=ChatUrls.buildUrl(currentUser, "api/v2/chats/%1\$s/media", chatId)+
                        "?limit=${getLimit()}"+
                        buildTypeQuery()+
                        buildNextTokenQuery()+
                        buildSearchQuery()

            val connection = openConnection2(urltoHit, iamtoken)

            connection.setRequestMethod("GET")
            connection.setRequestProperty("X-Consents-Version", "1")
            connection.setConnectTimeout(30000)
            connection.setReadTimeout(15000)

            // With doOutput false there is no request body; connect() opens the link before the
            // status is read.
            connection.setDoOutput(false)
            connection.setDoInput(true)

            connection.connect()

            responseCode = connection.getResponseCode()
            var stream: InputStream? = null
            // sb is created only here, so it also serves as the success flag for the read block
            // and the early return below.
            if (responseCode == 200) {
                stream = connection.getInputStream();
                sb = StringBuilder()
            }
            // Only a successful response body is read
            sb?.let {
                BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8 * 1024).use { reader ->
                    it.append(reader.readText())
                }
            }

            response.setHttpStatus(responseCode)
            if (sb != null) {
                val data = sb.toString()
                response.data=data
                response.setCode(if (responseCode == 200) Response2.ResponseCode.OK else Response2.ResponseCode.NETWORK_ERROR);
                return response
            }
        } catch (e:Exception) {
            Log.getStackTraceString(e)
        }

        // Reached for any non-200 status and after exceptions; responseCode stays 0 if the failure
        // came before the status was read.
        response.setHttpStatus(responseCode)
        response.setData(null)
        response.setCode(Response2.ResponseCode.GENERAL_ERROR);
        return response
    }


}
