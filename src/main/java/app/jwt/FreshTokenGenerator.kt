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
        // Without a stored key or an auth token for it, no request is sent and an empty response
        // is returned.
        val initialToken = ZennonixUtils.getStoredKey(preferences)?.let { ZennonixUtils.fetchAuthToken(context, it) } ?: return ApiResponse.empty()
        return try {
            val appId = ZennonixUtils.getAppId(context)
            val deviceId = ZennonixUtils.getDeviceId(context)
            val encryptedRequestBody = ZennonixUtils.encryptBody(context, requestBody.toString())
            val sdkVersion = ZennonixUtils.getSdkVersion()
            val osVersion = ZennonixUtils.getOsVersion()
            val appPackage = ZennonixUtils.getPackageName(context)
            val apkVersion = ZennonixUtils.getAppVersionId(context)
            val request =
                RequestFactory.instance.createBearerToken(appId, deviceId,initialToken, encryptedRequestBody, sdkVersion, osVersion, appPackage,apkVersion)
            zennonixNetwork.execute(false, request)
        } catch (t : Throwable){
            ApiResponse.empty()
        }

    }

    /**
     * Runs on the IO dispatcher. Returns null whenever the call is unsuccessful.
     */
    suspend fun fetchToken(): String? = withContext(Dispatchers.IO)  {
     val body : JSONObject = JSONObject()
        body.put("appversionid", ZennonixUtils.getAppVersionId(context))
        body.put("aaid", ZennonixUtils.getAaid(context))

        val response = callFetchTokenApi(body)
        if (response.success) {
            // optString gives an empty string when "token" is missing, so a successful response
            // without it yields "" rather than null.
            return@withContext response.data.optString("token")
        }
        null
    }
}
