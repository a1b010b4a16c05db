package app.wms.network

import app.collab.DocumentMetadata
import app.collab.UserEndpoint
import app.route.ShortCode
import com.zoho.collaboration.CollaborationProtos.DocumentDelta
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.util.Base64

/**
 * The sync client's calls to the whiteboard server's delta endpoint (the session's delta URL
 * under the user's base URL): it sends a delta and fetches the deltas applied since a version.
 * Both answer with the bytes of a DeltaResponse; a failed call throws, so the sync retries.
 */
class WmsRequestClient(
    private val endpoint: UserEndpoint,
    private val tokenProvider: DocumentMetadata,
    private val client: OkHttpClient,
    private val clientParams: String?,
) {
    @Throws(IOException::class)
    fun fetchWmsData(
        rid: String, projectId: String, chatId: String, version: String, action: String, actionType: String,
        timestamp: String, deltaUrl: String, wmsService: ShortCode,
    ): ByteArray {
        val form = FormBody.Builder()
            .add("rid", rid).add("projectId", projectId).add("chatId", chatId).add("version", version)
            .add("action", action).add("a_t", actionType).add("ts", timestamp).add("service", wmsService.code)
        return post(deltaUrl, form)
    }

    @Throws(IOException::class)
    fun applyDelta(
        delta: DocumentDelta, rid: String, chatId: String, deltaUrl: String, serialize: String, deltaCount: String,
        projectId: String,
    ): ByteArray {
        val form = FormBody.Builder()
            .add("rid", rid).add("projectId", projectId).add("chatId", chatId).add("serialize", serialize)
            .add("count", deltaCount).add("delta", Base64.getEncoder().encodeToString(delta.toByteArray()))
        return post(deltaUrl, form)
    }

    private fun post(deltaUrl: String, form: FormBody.Builder): ByteArray {
        form.add("zuid", tokenProvider.getId())
        clientParams?.let { form.add("clientParams", it) }
        val request = Request.Builder().url(endpoint.baseUrl + deltaUrl).post(form.build()).build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("delta request failed: " + response.code)
            return response.body!!.bytes()
        }
    }
}
