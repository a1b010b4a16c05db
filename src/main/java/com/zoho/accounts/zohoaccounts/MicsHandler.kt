/*
 * Fetches, caches, shows and answers a per-user notification payload. getOrCreateInstance must run
 * first, because it sets the shared dbHelper that every read and write uses. fetchAndStoreData
 * requests the payload off the main thread, then stores the JSON on the main thread with an expiry
 * time. getPayload reads the stored payload back, and handlePayloadResponse shows it and then
 * overwrites the record with an empty one. sendFeedbackForNotification posts the user's feedback
 * for a promotion.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.zoho.accounts.zohoaccounts.mics.ButtonCallback
import com.zoho.accounts.zohoaccounts.mics.MicsPayLoadData
import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse
import com.zoho.accounts.zohoaccounts.networking.NetworkingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.coroutines.CoroutineContext

class MicsHandler : CoroutineScope {

    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling the others launched in
     * this scope.
     */
    private val scope = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = scope + Dispatchers.IO

    companion object {
        private var instance: MicsHandler? = null
        var dbHelper: DBHelper? = null

        @JvmStatic
        fun getOrCreateInstance (appContext: Context): MicsHandler {
            // dbHelper is set only when the first instance is created, so the context passed on
            // later calls is ignored.
            if(instance == null) {
                instance = MicsHandler()
                dbHelper = DBHelper.getInstance(appContext)
            }
            return instance!!
        }
    }

    fun isPayloadCached (userData: UserData): Boolean {
        // When the stored data fails Util.isValidData, the record is replaced by an empty payload
        // with ttl 1 before false is returned.
        if(Util.isValidData(dbHelper!!.getMicsData(userData))) {
           return true
        }
        storePayload("",1,userData)
        return false
    }

    fun fetchAndStoreData (context: AppCompatActivity, language: String, userData: UserData, callback: IAMTokenCallback?) {
        val reqParams = hashMapOf<String,String>().apply {
            put("Language",language)
            put("platform","android")
        }
        // The query adds Language and platform=android to the user's region auth URL.
        val url = URLUtils.getUserRegionAuthUrl(context,userData,reqParams)
        GlobalScope.launch {
            val header = withContext(Dispatchers.IO) {
                IAMOAuth2SDKImpl.getInstance(context).getAuthHeader(userData)
            }
            // Without an Authorization entry, the error code comes from the header's header_error
            // value and no request is sent.
            if(!header.containsKey("Authorization")) {
                withContext(Dispatchers.Main) {
                    callback?.onError(Util.getErrorCodeFromString(header["header_error"]))
                }
                return@launch
            }
            val response = withContext(Dispatchers.IO) {
                NetworkingUtil.getInstance(context)?.get(url,header)
            }
            withContext(Dispatchers.Main) {
                // A null response ends the call without invoking the callback.
                response?.let {
                    handleNotificationResponse(userData,it,callback)
                }
            }
        }
    }

    private fun handleNotificationResponse (user: UserData, response: IAMNetworkResponse,callback: IAMTokenCallback?) {
        // Both a failed response and a success without NotificationDetails report
        // no_pending_notification.
        if(response.isSuccess()) {
            val jsonObject = response.getJsonResponse()
            if(!jsonObject.has("NotificationDetails")) {
               callback?.onError(IAMErrorCodes.no_pending_notification)
                return
            }
            try {
                val aboutToExpireIn = jsonObject.optString("AboutToExpireIn")
                // The expiry is an absolute time in milliseconds. For example, AboutToExpireIn
                // "60000" read at time T stores T+60000. A missing value makes optString return
                // "", and toInt then throws, which reaches the catch block.
                val cache = aboutToExpireIn.toInt() + System.currentTimeMillis()
                val notification = jsonObject.toString()
                // On a successful store no callback method is invoked.
                storePayload(notification,cache,user)
            }catch (e: Exception) {
                val error = Util.getErrorCode(e)
                error.setTrace(Throwable(e))
                callback?.onError(error)
            }
            return
        }
        callback?.onError(IAMErrorCodes.no_pending_notification)
    }

    fun getPayload (userData: UserData): String {
      return dbHelper!!.getPayloadFromDB(userData)
    }

    fun handlePayloadResponse (activity: AppCompatActivity, userData: UserData,response: String,callback: IAMTokenCallback?,webView: WebView?,buttonCallback: ButtonCallback?) {
        try {
            MicsPayLoadData(JSONObject(response),userData).showPayload(activity,webView,buttonCallback)
            // The record is cleared only after showPayload returns, so a payload that fails to
            // show stays stored.
            storePayload("",1,userData)
        }catch (e: Exception) {
            val error = Util.getErrorCode(e)
            error.setTrace(Throwable(e))
            callback?.onError(error)
        }
    }

    fun sendFeedbackForNotification(context: Context,feedback: String,promotionId: String,userData: UserData){
        val currentInstance = IAMOAuth2SDKImpl.getInstance(context)
        val reqParams =  hashMapOf<String,String>().apply {
            put("feedback",feedback)
            put("promotionid",promotionId)
        }
        // The feedback and promotionid are sent as query parameters on the region auth URL.
        val url = URLUtils.getUserRegionAuthUrl(context,userData,reqParams)
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                val header = currentInstance.getAuthHeader(userData)
                // If no Authorization header is available, nothing is posted and nothing is
                // reported.
                if(header.containsKey("Authorization")) {
                    val networkUtil = NetworkingUtil.getInstance(context)
                    val response = networkUtil?.post(url,header)
                    withContext(Dispatchers.Main) {
                        response?.let {
                            checkFeedbackStatus(it)
                        }
                    }
                }
            }
        }
    }

    private fun checkFeedbackStatus(response: IAMNetworkResponse) {
        // Only successful responses are inspected.
        if(response.isSuccess()) {
            val jsonObject = response.getJsonResponse()
            if(jsonObject.has("status")) {
                // The status value is currently not acted on.
            }
        }
    }

    private fun storePayload (significance: String,ttl: Long,user: UserData) {
        // Every payload write in this class goes through here, including the empty ttl-1 records
        // that clear the cache.
        dbHelper!!.savePayload(significance,ttl,user)
    }
}
