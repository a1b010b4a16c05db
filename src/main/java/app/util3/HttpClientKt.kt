/*
 * Wraps the shared OkHttp client from HttpClientProvider in asynchronous GET, POST and PUT helpers
 * that pass callers the raw reply text only when it parses as a JSON object, and null otherwise.
 * Each helper builds a Request, enqueues it, and in its Callback reports IO failures and parse
 * failures to Analytics before calling back. Which status codes count as usable differs per
 * helper, and getMeetingDetails can also route an unauthorized-user error to a separate callback.
 * The HttpClient object is the entry point that maps named calls onto the private helpers.
 * Alongside sit a User-Agent builder whose result getCachedText caches, lookups from poll event
 * strings to resource and notification ids, and JSONObject readers with defaults.
 */
package app.util3

import android.os.Build
import app.analytics.AnalyticsEvents
import app.audio2.CommonUtil
import app.util3.MeetingConstants.NotificationIds.ChannelIds.ChannelIdValues
import com.zoho.meeting.AppResources
import com.zoho.meeting.MyApplication
import network.HttpClientProvider
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * Built by buildUserAgent on the first getCachedText call and reused for the life of the process;
 * getUserAgent does not read this and rebuilds the string on every call.
 */
private val lazyText: Lazy<String> = lazy { buildUserAgent() }

/**
 * Plain GET with no Authorization header; compare getJsonWithAuth, which adds one. Only a 200
 * reply can produce text.
 */
private fun getJson(url: String, tag: String, onDone: (String?) -> Unit, onFailure: (() -> Unit)? = null) {
    val request = Request.Builder()
        .url(url)
        .get()
        .build()

    // Asynchronous: onDone is called exactly once, with null for network failure, any non-200
    // status, or a body that is not a JSON object. A network failure also calls onFailure, after
    // onDone.
    HttpClientProvider.getHttpClient().newCall(request).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            LogHelper.logVerbose("Send Get", call.request().url.toString())
            val data = JSONObject()
            data.put("url", url)
            // The url goes along as data so logged failures can be told apart per endpoint.
            Analytics.logThrowableWithData(e, data)
            onDone(null)
            onFailure?.invoke()
        }

        override fun onResponse(call: Call, response: Response) {
            // Any status other than 200 yields null without the body being read.
            when (response.code) {
                200 -> {
                    try {
                        // A missing body makes the check below throw, which lands in one of the
                        // catches and yields null.
                        val body = response.body?.string()
                        // Throws if the body is not valid JSON
                        JSONObject(body)
                        onDone(body)
                    } catch (e: JSONException) {
                        // Covers text that is not JSON at all and JSON that is not an object, e.g.
                        // "[1,2]".
                        Analytics.trackEvent(AnalyticsEvents.GroupErrorEvents.ERROR_RESPONSE_JSON_EXCEPTION)
                        onDone(null)
                    } catch (e: Exception) {
                        // Catches any other failure, such as an error while reading the body
                        // stream.
                        Analytics.trackEvent(AnalyticsEvents.GroupErrorEvents.ERROR_RESPONSE_GENERAL_EXCEPTION)
                        onDone(null)
                    }
                }
                else -> onDone(null)
            }
            // Releases the response and its connection; since both catches take every Exception,
            // every path through onResponse reaches this line.
            response.close()
        }
    })
}

/**
 * Same reply contract as getJson, but there is no separate failure hook, so a caller cannot tell a
 * network failure from a bad status or body. jsonBody is sent as given and is not checked.
 */
private fun postJson(url: String, tag: String, jsonBody: String, onDone: (String?) -> Unit) {
    // The literal parses to a media type, so the request goes out with a JSON UTF-8 Content-Type.
    val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
    val body = jsonBody.toRequestBody(mediaType)

    val request = Request.Builder()
        .url(url)
        .post(body)
        .build()

    HttpClientProvider.getHttpClient().newCall(request).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            val data = JSONObject()
            data.put("url", url)
            Analytics.logThrowableWithData(e, data)
            // Network failure reports the exception with the url, then calls back with null.
            onDone(null)
        }

        override fun onResponse(call: Call, response: Response) {
            // Only 200 is accepted here; error statuses that carry JSON bodies still give null.
            when (response.code) {
                200 -> {
                    try {
                        val responseBody = response.body?.string()
                        // Throws if the body is not valid JSON
                        JSONObject(responseBody)
                        onDone(responseBody)
                    } catch (e: JSONException) {
                        Analytics.trackEvent(AnalyticsEvents.GroupErrorEvents.ERROR_RESPONSE_JSON_EXCEPTION)
                        onDone(null)
                    } catch (e: Exception) {
                        Analytics.trackEvent(AnalyticsEvents.GroupErrorEvents.ERROR_RESPONSE_GENERAL_EXCEPTION)
                        onDone(null)
                    }
                }
                else -> onDone(null)
            }
            response.close()
        }
    })
}

/**
 * Sends an empty form body, so the request carries only the URL; OkHttp still marks it as
 * form-encoded. Only a 200 JSON object reply yields text.
 */
private fun postForm(url: String, tag: String, onDone: (String?) -> Unit) {
    val formBody = FormBody.Builder().build()

    val request = Request.Builder()
        .url(url)
        .post(formBody)
        .build()

    HttpClientProvider.getHttpClient().newCall(request).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            val data = JSONObject()
            data.put("url", url)
            Analytics.logThrowableWithData(e, data)
            onDone(null)
        }

        override fun onResponse(call: Call, response: Response) {
            when (response.code) {
                200 -> {
                    try {
                        val responseBody = response.body?.string()
                        // Throws if the body is not valid JSON
                        JSONObject(responseBody)
                        onDone(responseBody)
                    } catch (e: JSONException) {
                        Analytics.trackEvent(AnalyticsEvents.GroupErrorEvents.ERROR_RESPONSE_JSON_EXCEPTION)
                        onDone(null)
                    } catch (e: Exception) {
                        Analytics.trackEvent(AnalyticsEvents.GroupErrorEvents.ERROR_RESPONSE_GENERAL_EXCEPTION)
                        onDone(null)
                    }
                }
                else -> onDone(null)
            }
            response.close()
        }
    })
}

/**
 * optBoolean with a false default, so a missing key gives false.
 */
internal fun JSONObject.getBooleanOrFalse(key: String): Boolean =
    this.optBoolean(key, false)

/**
 * optString with no fallback gives an empty string when the key is missing.
 */
internal fun JSONObject.getStringOrEmpty(key: String): String =
    this.optString(key)

/**
 * The first call runs buildUserAgent; later calls return that same string even if http.agent
 * changes.
 */
internal fun getCachedText(): String = lazyText.value

/**
 * Returns a plural resource id for the three events below; POLL_RESULT_EVERYONE_HIDE and any other
 * string give -1, which callers must check before using it as a resource id.
 */
fun getPollNotificationTitle(event: String): Int = when (event) {
    MeetingConstants.PollEventTypes.NEW_POLL_ADDED.value -> AppResources.PluralIds.new_poll_added_title
    MeetingConstants.PollEventTypes.POLL_START.value -> AppResources.PluralIds.poll_started_title
    MeetingConstants.PollEventTypes.POLL_RESULT_EVERYONE_SHOW.value -> AppResources.PluralIds.poll_result_shown_title
    else -> -1
}

/**
 * The id the poll notification is posted under, one of those NotificationHelper's
 * cancelPollNotifications clears: a started poll replaces an added one. -1 marks an unrecognised
 * event string. Matching is exact and case-sensitive.
 */
fun getPollEventType(event: String): Int = when (event) {
    MeetingConstants.PollEventTypes.NEW_POLL_ADDED.value -> ChannelIdValues.pollEventId
    MeetingConstants.PollEventTypes.POLL_START.value -> ChannelIdValues.pollEventId
    MeetingConstants.PollEventTypes.POLL_RESULT_EVERYONE_SHOW.value -> ChannelIdValues.pollResultId
    // This event has a notification id but no title or message: getPollNotificationTitle and
    // getPollNotificationMessage both return -1 for it.
    MeetingConstants.PollEventTypes.POLL_RESULT_EVERYONE_HIDE.value -> ChannelIdValues.pollCloseId
    else -> -1
}

/**
 * Covers the same three events as getPollNotificationTitle, so a title and a message are either
 * both found or both -1.
 */
fun getPollNotificationMessage(event: String): Int = when (event) {
    MeetingConstants.PollEventTypes.NEW_POLL_ADDED.value -> AppResources.PluralIds.new_poll_added_message
    MeetingConstants.PollEventTypes.POLL_START.value -> AppResources.PluralIds.poll_started_message
    MeetingConstants.PollEventTypes.POLL_RESULT_EVERYONE_SHOW.value -> AppResources.PluralIds.poll_result_shown_message
    else -> -1
}

/**
 * Builds the agent from the app name and device fields, e.g. release "14" and model "Pixel" give
 * "<appName>/2.11.10(Android 14; Pixel)"; if reading those fields throws, the shorter
 * "<appName>/2.11.10 Android" is used.
 */
private fun buildFallbackUserAgent(): String {
    val appName = MyApplication.getInstance().appName
    return try {
        "$appName/2.11.10(Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
    } catch (e: Exception) {
        "$appName/2.11.10 Android"
    }
}

private fun buildUserAgent(): String {
    // The platform's default HTTP agent string, which may be null or empty.
    val originalUserAgent = System.getProperty("http.agent")
    val appName = MyApplication.getInstance().appName
    return try {
        if (originalUserAgent.isNullOrEmpty()) {
            // Fallback if the system property is missing
            buildFallbackUserAgent()
        } else {
            // Modify the original User-Agent to properly format it
            val versionInfo = originalUserAgent.substring(0, originalUserAgent.indexOf("(", 0, false))
            originalUserAgent.replace(versionInfo, "$appName/2.11.10 ", false)
        }
    } catch (e: Exception) {
        // Reached when the agent cannot be reshaped, e.g. it has no "(".
        buildFallbackUserAgent()
    }
}

/**
 * Returns the enqueued Call so the caller can cancel it. meetingId is used only as the
 * "meetingURL" property on analytics events; when it is null, those events carry no properties.
 */
private fun getMeetingDetails(
    getUrl: String,
    meetingId: String? = null,
    errorCallback: (String) -> Unit = {},
    onDone: (String?) -> Unit,
    onError: (() -> Unit)? = null
): Call {
    LogHelper.logInfo("GET", getUrl)
    val request = Request.Builder()
        .url(getUrl)
        .get()
        .build()

    val call = HttpClientProvider.getHttpClient().newCall(request)
    call.enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            LogHelper.logVerbose("Send Get", call.request().url.toString())
            val data = JSONObject()
            data.put("url", getUrl)
            Analytics.logThrowableWithData(e, data)
            onDone(null)
            // Called after onDone(null), with the exception message or a fixed text. errorCallback
            // fires only for network failures, never for HTTP statuses.
            errorCallback(e.message ?: "Unknown exception")
        }

        override fun onResponse(call: Call, response: Response) {
            when (response.code) {
                // 400 and 500 are treated like 200: a JSON object body is passed to onDone, so the
                // caller must look inside the JSON to tell success from an error.
                200, 400, 500 -> {
                    try {
                        val body = response.body?.string()
                        // Throws if the body is not valid JSON
                        JSONObject(body)
                        onDone(body)
                    } catch (e: JSONException) {
                        Analytics.trackEvent(
                            AnalyticsEvents.GroupErrorEvents.ERROR_RESPONSE_JSON_EXCEPTION,
                            meetingId?.let { id -> CommonUtil.buildJson(Pair("meetingURL", id)) }
                        )
                        onDone(null)
                    } catch (e: Exception) {
                        Analytics.trackEvent(
                            AnalyticsEvents.GroupErrorEvents.ERROR_RESPONSE_GENERAL_EXCEPTION,
                            meetingId?.let { id -> CommonUtil.buildJson(Pair("meetingURL", id)) }
                        )
                        onDone(null)
                    }
                }
                // A 403 body is passed to onDone unless its "error" object carries the
                // unauthorized-user key and onError is set. A 403 body that is not a JSON object
                // gives null.
                403 -> {
                    try {
                        val body = response.body?.string()
                        val json = JSONObject(body)
                        if (json.has("error")) {
                            // If "error" is present but not an object, optJSONObject returns null,
                            // the optString call below throws, and the general catch sends
                            // onDone(null).
                            val error = json.optJSONObject("error")
                            val key = error.optString("key")
                            // This error key goes to onError instead of onDone, if one is given
                            if (key == MeetingConstants.IntentExtras.IntentExtraNames.unauthorizedUser && onError != null) {
                                onError.invoke()
                                // Closed here because the return skips the close at the end of
                                // onResponse.
                                response.close()
                                return
                            }
                        }
                        onDone(body)
                    } catch (e: JSONException) {
                        Analytics.trackEvent(
                            AnalyticsEvents.GroupErrorEvents.ERROR_RESPONSE_JSON_EXCEPTION,
                            meetingId?.let { id -> CommonUtil.buildJson(Pair("meetingURL", id)) }
                        )
                        onDone(null)
                    } catch (e: Exception) {
                        Analytics.trackEvent(
                            AnalyticsEvents.GroupErrorEvents.ERROR_RESPONSE_GENERAL_EXCEPTION,
                            meetingId?.let { id -> CommonUtil.buildJson(Pair("meetingURL", id)) }
                        )
                        onDone(null)
                    }
                }
                // Handled exactly like 403, so a change to one branch should be made to the other
                // as well.
                401 -> {
                    try {
                        val body = response.body?.string()
                        val json = JSONObject(body)
                        if (json.has("error")) {
                            val error = json.optJSONObject("error")
                            val key = error.optString("key")
                            // This error key goes to onError instead of onDone, if one is given
                            if (key == MeetingConstants.IntentExtras.IntentExtraNames.unauthorizedUser && onError != null) {
                                onError.invoke()
                                response.close()
                                return
                            }
                        }
                        onDone(body)
                    } catch (e: JSONException) {
                        Analytics.trackEvent(
                            AnalyticsEvents.GroupErrorEvents.ERROR_RESPONSE_JSON_EXCEPTION,
                            meetingId?.let { id -> CommonUtil.buildJson(Pair("meetingURL", id)) }
                        )
                        onDone(null)
                    } catch (e: Exception) {
                        Analytics.trackEvent(
                            AnalyticsEvents.GroupErrorEvents.ERROR_RESPONSE_GENERAL_EXCEPTION,
                            meetingId?.let { id -> CommonUtil.buildJson(Pair("meetingURL", id)) }
                        )
                        onDone(null)
                    }
                }
                else -> {
                    // Any other status is tracked with its code, but only when meetingId is
                    // non-null; otherwise the event has no properties and the code is not
                    // recorded.
                    Analytics.trackEvent(
                        "UNKNOWN_RESPONSE_CODE_GETMEETINGDETAILSGROUP_ERROR_EVENTS",
                        meetingId?.let { id ->
                            CommonUtil.buildJson(
                                Pair("meetingURL", id),
                                Pair("responseCode", response.code.toString())
                            )
                        }
                    )
                    onDone(null)
                }
            }
            response.close()
        }
    })
    // The call is already enqueued, so the callbacks run whether or not the caller keeps this
    // reference.
    return call
}

/**
 * 200, 400 and 403 replies with JSON object bodies are all passed to callback as text, so callers
 * have to tell success from an error by the JSON content.
 */
fun sendJsonPostRequest(url: String, json: String, callback: (String?) -> Unit) {
    val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
    val requestBody = json.toRequestBody(mediaType)

    LogHelper.logVerbose("request", requestBody.toString())

    val request = Request.Builder()
        .url(url)
        .post(requestBody)
        .build()

    // Any other status, a network failure, or a non-object body gives null.
    HttpClientProvider.getHttpClient().newCall(request).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            val data = JSONObject()
            data.put("url", url)
            Analytics.logThrowableWithData(e, data)
            callback(null)
        }

        override fun onResponse(call: Call, response: Response) {
            when (response.code) {
                200, 400, 403 -> {
                    try {
                        val responseBody = response.body?.string()
                        // Throws if the body is not valid JSON
                        JSONObject(responseBody)
                        callback(responseBody)
                    } catch (e: JSONException) {
                        Analytics.trackEvent(AnalyticsEvents.GroupErrorEvents.ERROR_RESPONSE_JSON_EXCEPTION)
                        callback(null)
                    } catch (e: Exception) {
                        Analytics.trackEvent(AnalyticsEvents.GroupErrorEvents.ERROR_RESPONSE_GENERAL_EXCEPTION)
                        callback(null)
                    }
                }
                else -> callback(null)
            }
            response.close()
        }
    })
}

/**
 * A JSON PUT where only a 200 reply with a JSON object body yields text; every other outcome gives
 * null.
 */
private fun sendPutRequest(url: String, json: String, callback: (String?) -> Unit) {
    LogHelper.logVerbose("sendJSONPut", url)

    val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
    val requestBody = json.toRequestBody(mediaType)
    LogHelper.logVerbose("request", requestBody.toString())

    val request = Request.Builder()
        .url(url)
        .put(requestBody)
        .build()

    HttpClientProvider.getHttpClient().newCall(request).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            val data = JSONObject()
            data.put("url", url)
            Analytics.logThrowableWithData(e, data)
            callback(null)
        }

        override fun onResponse(call: Call, response: Response) {
            when (response.code) {
                200 -> {
                    try {
                        val jsonResponse = response.body?.string()
                        // Throws if the body is not valid JSON
                        JSONObject(jsonResponse)
                        callback(jsonResponse)
                    } catch (e: JSONException) {
                        Analytics.trackEvent(AnalyticsEvents.GroupErrorEvents.ERROR_RESPONSE_JSON_EXCEPTION)
                        callback(null)
                    } catch (e: Exception) {
                        Analytics.trackEvent(AnalyticsEvents.GroupErrorEvents.ERROR_RESPONSE_GENERAL_EXCEPTION)
                        callback(null)
                    }
                }
                else -> callback(null)
            }
            response.close()
        }
    })
}

/**
 * An empty-form POST that passes on the JSON object bodies of both 200 and 400 replies, unlike
 * postForm, which accepts only 200.
 */
fun sendPostRequest(url: String, callback: (String?) -> Unit) {
    val formBody = FormBody.Builder().build()

    val requestBuilder = Request.Builder()
        .url(url)
        .post(formBody)

    HttpClientProvider.getHttpClient().newCall(requestBuilder.build()).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            val data = JSONObject()
            data.put("url", url)
            Analytics.logThrowableWithData(e, data)
            callback(null)
        }

        override fun onResponse(call: Call, response: Response) {
            when (response.code) {
                200, 400 -> {
                    try {
                        val responseBody = response.body?.string()
                        // Throws if the body is not valid JSON
                        JSONObject(responseBody)
                        callback(responseBody)
                    } catch (e: JSONException) {
                        Analytics.trackEvent(AnalyticsEvents.GroupErrorEvents.ERROR_RESPONSE_JSON_EXCEPTION)
                        callback(null)
                    } catch (e: Exception) {
                        Analytics.trackEvent(AnalyticsEvents.GroupErrorEvents.ERROR_RESPONSE_GENERAL_EXCEPTION)
                        callback(null)
                    }
                }
                else -> callback(null)
            }
            response.close()
        }
    })
}

/**
 * Returns the User-Agent header value for the current app.
 */
fun getUserAgent(): String = buildUserAgent()

/**
 * A GET like getJson, signed with the user's access token when one is given.
 */
private fun getJsonWithAuth(url: String, iamToken: String?, onDone: (String?) -> Unit) {
    val builder = Request.Builder()
        .url(url)
        .get()
    // With a null token the GET goes out unauthenticated. When a token is given, the header value
    // is the scheme word, a space, and then the token.
    if (iamToken != null) {
        builder.header("Authorization", "Zoho-oauthtoken $iamToken")
    }

    HttpClientProvider.getHttpClient().newCall(builder.build()).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            val data = JSONObject()
            data.put("url", url)
            Analytics.logThrowableWithData(e, data)
            onDone(null)
        }

        override fun onResponse(call: Call, response: Response) {
            // Only a 200 reply can produce text, the same as getJson.
            when (response.code) {
                200 -> {
                    try {
                        val body = response.body?.string()
                        // Throws if the body is not valid JSON
                        JSONObject(body)
                        onDone(body)
                    } catch (e: JSONException) {
                        Analytics.trackEvent(AnalyticsEvents.GroupErrorEvents.ERROR_RESPONSE_JSON_EXCEPTION)
                        onDone(null)
                    } catch (e: Exception) {
                        Analytics.trackEvent(AnalyticsEvents.GroupErrorEvents.ERROR_RESPONSE_GENERAL_EXCEPTION)
                        onDone(null)
                    }
                }
                else -> onDone(null)
            }
            response.close()
        }
    })
}

/**
 * The meeting API's plain calls as MeetingApiUtils makes them. Every callback runs on an OkHttp
 * worker thread, with the body text of a JSON object reply or null.
 */
object HttpClient {

    /**
     * The url is passed as the tag argument as well.
     */
    fun getJson(url: String, onResponse: (String?) -> Unit, onFailure: (() -> Unit)? = null) =
        getJson(url, url, onResponse, onFailure)

    /** Only a 200 reply with a JSON object body reaches the callback as text. */
    fun postJsonStrict(url: String, json: String, callback: (String?) -> Unit) =
        postJson(url, url, json, callback)

    /** An empty-form POST; only a 200 reply with a JSON object body reaches the callback as text. */
    fun postFormChecked(url: String, callback: (String?) -> Unit) =
        postForm(url, url, callback)

    /** See getMeetingDetails: 400, 401, 403 and 500 bodies are handed on as well. */
    fun fetchMeetingDetails(
        url: String,
        meetingId: String?,
        errorCallback: (String) -> Unit,
        onDone: (String?) -> Unit,
        onError: (() -> Unit)? = null
    ): Call = getMeetingDetails(url, meetingId, errorCallback, onDone, onError)

    /**
     * fetchJson requires a token, while getJsonWithToken accepts null and then sends no
     * Authorization header; both use the same helper.
     */
    fun fetchJson(url: String, iamToken: String, callback: (String?) -> Unit) =
        getJsonWithAuth(url, iamToken, callback)

    fun getJsonWithToken(url: String, iamToken: String?, callback: (String?) -> Unit) =
        getJsonWithAuth(url, iamToken, callback)

    /**
     * Non-extension form of getStringOrEmpty for callers that take a JSONObject as an argument.
     */
    fun getStringOrEmpty(json: JSONObject, key: String): String = json.getStringOrEmpty(key)

    /**
     * Non-extension form of getBooleanOrFalse; a missing key gives false.
     */
    fun getBooleanOrFalse(json: JSONObject, key: String): Boolean = json.getBooleanOrFalse(key)
}
