/*
 * Fetches a bearer token from the network. fetchToken builds a JSON body with the app version id
 * and aaid. callFetchTokenApi encrypts the stored key and that body and sends both with the app,
 * portal, project and framework identifiers. The token string is then read from a successful
 * response, and any failure becomes null.
 */
package app.jwt

import android.content.Context
import android.content.SharedPreferences
import api.ApiClient2
import api.ApiResponse
import api.RequestFactory
import features.FeatureGateApi
import com.zoho.zennonix.core.ZennonixUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class FreshTokenGenerator(
    private val context: Context,
    private val featureFlag: FeatureGateApi,
    private val zennonixNetwork: ApiClient2,
    private val preferences: SharedPreferences
) {
    private suspend fun callFetchTokenApi(requestBody: JSONObject): ApiResponse {
        // Without a stored key no request is sent and a failure is returned.
        val storedKey = ZennonixUtils.getStoredKey(preferences) ?: return ApiResponse.failure()
        // Any exception from encryption, request building or execution ends in the catch below, so
        // this method returns a failure response instead of throwing.
        return try {
            // The stored key is encrypted and sent as the uuid, separately from the encrypted
            // request body.
            val initialToken = ZennonixUtils.encryptBody(context, storedKey)
            val encryptedRequestBody = ZennonixUtils.encryptBody(context, requestBody.toString())
            val request = RequestFactory.instance.createBearerToken(
                mapid = ZennonixUtils.getMapId(context),
                apid = ZennonixUtils.getAppId(context),
                uuid = initialToken,
                requestBody = encryptedRequestBody,
                portalId = ZennonixUtils.getPortalId(context),
                projectID = ZennonixUtils.getProjectId(context),
                frameworkId = ZennonixUtils.getFrameworkId(context),
                appVersionId = ZennonixUtils.getAppVersionId(context)
            )
            // A null result from execute counts as a failed call.
            zennonixNetwork.execute(false, request) ?: ApiResponse.failure()
        } catch (t : Throwable){
            ApiResponse.failure()
        }

    }

    /**
     * Runs on the IO dispatcher, so it can be called from the main thread.
     */
    suspend fun fetchToken(): String? = withContext(Dispatchers.IO)  {
     val body : JSONObject = JSONObject()
        body.put("appversionid", ZennonixUtils.getAppVersionId(context))
        body.put("aaid", ZennonixUtils.getAaid(context))

        val response = callFetchTokenApi(body)
        if (response.success) {
            // optString returns an empty string, not null, when the success data has no "token"
            // key.
            return@withContext response.data.optString("token")
        }
        null
    }
}
