/*
 * Builds HTTP calls to whiteboard server endpoints on an injected OkHttpClient, putting every
 * parameter in the query string and URL-encoding only board names and clientParams.
 * createWhiteboard, fetchImageLibrary and uploadImage enqueue asynchronously, and the first two
 * post their results to the main looper. The other calls use execute(), which blocks the calling
 * thread, even in the suspend functions. Base URLs come from ServerUrls.baseUrl, except in
 * fetchGuestToken and fetchNimbusInfo, which prefer the custom UI state's serverUrl.
 * fetchNimbusInfo writes clientId and sessionKey into the shared ServerUrls object.
 */
package app.network2

import android.os.Handler
import android.os.Looper
import app.canvas.event.AnonUserInfo
import app.canvas.event.CreateWbResponse
import app.canvas.event.NimbusInfoResponse
import app.imagelibrary.ImageLibraryListener
import v80.LibraryImageResponse
import app.shape.selection.ServerUrls
import app.whiteboard.Whiteboard
import com.google.gson.Gson
import java.io.File
import java.io.IOException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response

/**
 * Most requests use the injected client. uploadImage derives a longer-timeout client from it, and
 * fetchGuestToken builds a new default client instead.
 */
class WhiteboardApiClient(
    val okHttpClient: OkHttpClient
): WhiteboardApi {

    override fun createWhiteboard(
        zsoid: String,
        boardName: String,
        service: String,
        clientParams: String,
        callBack: Whiteboard.BoardCallback
    ) {
        val requestBuilder = Request.Builder()
        // zsoid and service go in unencoded, while boardName is form-encoded, so "My Board"
        // becomes boardName=My+Board.
        val urlBuilder = """${ServerUrls.baseUrl}/createwb?zsoid=$zsoid&boardName=${URLEncoder.encode(boardName)}""" +
                """&serviceName=$service"""
        // clientParams is appended only when non-empty; an empty string leaves the parameter out
        // entirely.
        val finalUrlBuilder = if (clientParams.isNotEmpty()) {
            "$urlBuilder&clientParams=${URLEncoder.encode(clientParams)}"
        } else {
            urlBuilder
        }
        requestBuilder.url(finalUrlBuilder)
        // OkHttp's post() needs a non-null body, so an empty form is sent and all data travels in
        // the query string.
        requestBuilder.post(FormBody.Builder().build())
        okHttpClient.newCall(requestBuilder.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Failures are delivered on the main thread, so callBack methods can touch UI.
                Handler(Looper.getMainLooper()).post {
                    callBack.onError()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body
                val gson = Gson()
                // A missing body or a Gson exception yields null, which the check below routes to
                // onError.
                val res = try {
                    gson.fromJson(responseBody?.string(), CreateWbResponse::class.java)
                } catch (e: Exception) {
                    null
                }
                // The HTTP status is not checked; the outcome depends only on whether data.boardId
                // was parsed.
                if (res?.data?.boardId != null) {
                    Handler(Looper.getMainLooper()).post {
                        callBack.onSuccess(res.data.boardId)
                    }
                } else {
                    Handler(Looper.getMainLooper()).post {
                        callBack.onError()
                    }
                }
            }
        })
    }

    override fun fetchImageLibrary(projectId: String, listener: ImageLibraryListener) {
        val requestBuilder = Request.Builder()
        // lib_type is fixed at 4; only projectId varies, and it is not URL-encoded.
        val urlBuilder = """${ServerUrls.baseUrl}/imglib/fetchimagelibrary?lib_type=4""" +
                """&project_id=$projectId"""
        requestBuilder.url(urlBuilder)
        okHttpClient.newCall(requestBuilder.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Handler(Looper.getMainLooper()).post {
                    listener.onFailure()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // A response that is not successful is closed and reported as onFailure.
                if (response.isSuccessful) {
                    try {
                        val responseBody = response.body
                        // The !! throws on a null body, and the catch below turns that into
                        // onFailure.
                        val json = responseBody!!.string()
                        val gson = Gson()

                        // The body must be a JSON array of LibraryImageResponse objects; a literal
                        // JSON null parses to null.
                        val images = gson.fromJson(json, Array<LibraryImageResponse>::class.java)

                        Handler(Looper.getMainLooper()).post {
                            // When images is null, the listener gets neither onImagesLoaded nor
                            // onFailure.
                            if (images != null) {
                                listener.onImagesLoaded(images.toList())
                            }
                        }
                    } catch (e: Exception) {
                        Handler(Looper.getMainLooper()).post {
                            listener.onFailure()
                        }
                    }
                } else {
                    response.close()
                    Handler(Looper.getMainLooper()).post {
                        listener.onFailure()
                    }
                }
            }
        })
    }

    /**
     * execute() blocks the caller and throws IOException on network failure. The outcome is only
     * logged and never returned.
     */
    @Throws(IOException::class)
    override fun joinWmsSession(
        wmsProjectId: String?,
        sessionId: String?,
        actionType: String,
        guestUserId: String?,
        clientParams: String?
    ) {
        val requestBuilder = Request.Builder()
        // These values are interpolated unencoded, so a null wmsProjectId or sessionId appears as
        // the literal text "null", as in projectid=null.
        val endpointUrl = "${ServerUrls.baseUrl}/wmsserver?projectid=$wmsProjectId&sid=$sessionId"+
                "&action_type=$actionType"
        // guestUserId is added only when non-null and, unlike clientParams below, is not encoded.
        val urlBuilder = if (guestUserId != null){
            "$endpointUrl&guestUserId=$guestUserId"
        } else endpointUrl
        val finalUrl = if (clientParams != null){
            "$urlBuilder&clientParams=${URLEncoder.encode(clientParams)}"
        } else urlBuilder
        requestBuilder.url(finalUrl)
        requestBuilder.post(FormBody.Builder().build())
        val response = okHttpClient.newCall(requestBuilder.build()).execute()
        if (response.isSuccessful) {

            Whiteboard.logger?.onLog("WMS join Success")

        } else {
            Whiteboard.logger?.onLog("WMS join Failed ${response.code}")
        }
        // The body is never read, so closing here is what releases the connection.
        response.close()
    }

    /**
     * The Response is returned unclosed, so the caller owns it and must read or close its body.
     * execute() blocks even though the function is suspend.
     */
    override suspend fun fetchAllProjectData(projectId: String, clientParams: String?): Response {
        val requestBuilder = Request.Builder()
        val endpointUrl = "${ServerUrls.baseUrl}/getdocument?a_t=GET_ALL_PROJECT_DATA&" +
                "projectId=${projectId}&serialize=true"
        val finalUrl = if (clientParams != null){
            "$endpointUrl&clientParams=${URLEncoder.encode(clientParams)}"
        } else endpointUrl
        requestBuilder.url(finalUrl)
        return okHttpClient.newCall(requestBuilder.build()).execute()
    }

    override suspend fun addImageToProject(
        imageClientKey: String,
        libImgId: Long,
        projectId: String,
        parentNodeId: String?,
    ): Boolean {
        val requestBuilder = Request.Builder()
        // parentNodeId is interpolated as is, so a null value is sent as document_id=null.
        val urlBuilder = """${ServerUrls.baseUrl}/imglib/addlibimgtoproject?image_client_key=""" +
                """$imageClientKey&lib_img_id=$libImgId&""" +
                "project_id=$projectId&document_id=$parentNodeId"
        requestBuilder.url(urlBuilder)
        val response = okHttpClient.newCall(requestBuilder.build()).execute()
        // use closes the response after reading the status, so the body is discarded and only
        // success or failure is reported.
        return response.use { it.isSuccessful }
    }

    override fun fetchGuestToken(projectId: String, clientParams: String?): AnonUserInfo? {
        val requestBuilder = Request.Builder()
        // The base URL comes from customUiState, not ServerUrls as in most other calls here (ServerUrls' when the host set none).
        val urlBuilder = "${Whiteboard.getCustomUiState().value?.serverUrl ?: ServerUrls.baseUrl}" +
                "/wmsserver/getGuestToken?projectId=$projectId"
        val urlBuilder2 = if (clientParams != null){
            "$urlBuilder&clientParams=${URLEncoder.encode(clientParams)}"
        } else urlBuilder
        requestBuilder.url(urlBuilder2)
        // A fresh default client is built here, so timeouts or interceptors configured on
        // okHttpClient do not apply to this call.
        val response = OkHttpClient().newCall(requestBuilder.build()).execute()
        return if (response.isSuccessful){
            // string() reads and closes the body. A malformed body makes Gson throw to the caller,
            // while an empty one parses to null.
            val bodyString = response.body?.string()
            val gson = Gson()
            gson.fromJson(bodyString, AnonUserInfo::class.java)
        } else {
            response.close()
            null
        }
    }

    override fun uploadImage(
        clientId: String, path: String, fileName: String,
        projectId: String, documentId: String, shouldAddedToLibrary: String, clientParams: String
    ) {
        val whiteBoardImagePath = File(path)
        // The file is sent as the multipart part "imagefile", labelled image/jpg whatever its real
        // format.
        val requestBody: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                "imagefile", fileName,
                whiteBoardImagePath
                    .asRequestBody("image/jpg".toMediaTypeOrNull())
            )
            .build()
        // shouldAddedToLibrary is passed verbatim as destination_type, and the other ids are not
        // encoded.
        val endpointUrl =
            """${ServerUrls.baseUrl}/image/upload?project_id=$projectId&image_client_key=""" +
                    """$clientId&document_id=$documentId&destination_type=$shouldAddedToLibrary"""

        // comment=false is always present, ahead of the optional clientParams.
        val urlBuilder = "${endpointUrl}&comment=false"
        val urlBuilder2 = if (clientParams.isNotEmpty()){
            "$urlBuilder&clientParams=${URLEncoder.encode(clientParams)}"
        } else urlBuilder
        val request: Request = Request.Builder()
            .url(urlBuilder2)
            .post(requestBody)
            .build()

        // newBuilder shares the base client's connection pool and dispatcher. It raises the read
        // and write timeouts to 45 seconds for the upload and lets OkHttp retry after connection
        // failures.
        val uploadClient = okHttpClient.newBuilder()
            .writeTimeout(45, TimeUnit.SECONDS)
            .readTimeout(45, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
        uploadClient.newCall(request)
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    Whiteboard.logger?.onLog("Image Upload failed")
                    // The local file is deleted only when the call fails at the network level;
                    // after any HTTP response it is kept.
                    whiteBoardImagePath.delete()
                }

                override fun onResponse(call: Call, response: Response) {
                    // Every HTTP response, whatever its status, goes to the same log line with the
                    // body text appended. The !! throws on a null body.
                    val responseBody = response.body
                    Whiteboard.logger?.onLog("Image Upload failed  :${responseBody!!.string()}")
                }
            })
    }

    override fun fetchNimbusInfo(projectId: String, clientParams: String?) {
        val requestBuilder = Request.Builder()
        val urlBuilder = "${Whiteboard.getCustomUiState().value?.serverUrl ?: ServerUrls.baseUrl}/getnimbusinfo?boardId=$projectId"
        val urlBuilder2 = if (clientParams != null){
            "$urlBuilder&clientParams=${URLEncoder.encode(clientParams)}"
        } else urlBuilder
        requestBuilder.url(urlBuilder2)
        val response = okHttpClient.newCall(requestBuilder.build()).execute()
        if (response.isSuccessful) {
            val bodyString = response.body?.string()
            val gson = Gson()
            // On success, accessPolicy and signature overwrite ServerUrls.clientId and
            // ServerUrls.sessionKey, so any later read of those fields sees the new values.
            val nimbusInfo = gson.fromJson(bodyString, NimbusInfoResponse::class.java)
            ServerUrls.clientId = nimbusInfo.accessPolicy
            ServerUrls.sessionKey = nimbusInfo.signature
            Whiteboard.logger?.onLog("NimbusInfo fetch")
        } else {
            // On a failed status the ServerUrls values stay unchanged and the unread response is
            // closed.
            response.close()
        }
    }
}
