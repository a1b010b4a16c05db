/*
 * Implements ErrorReporter for the host app. It forwards each call to SdkAuthenticator, AppUtils,
 * Analytics or EventLogger, and passes in its stored context wherever SdkAuthenticator needs one.
 */
package app.util3

import android.content.Context
import app.meeting.ErrorReporter
import app.meeting.schedule.AnalyticsEvent
import app.network3.AuthToken
import app.network3.TokenCallback
import app.network3.UserInfo
import org.json.JSONObject

class SdkHostProvider(val context: Context) : ErrorReporter {
  override fun getAppName(): String {
    return AppUtils.getAppName()
  }

  override fun getHeaders(headerType: String): Map<String, String>?
  {
    return SdkAuthenticator.getHeaders(context, headerType)
  }

  override fun getSignedUrl(url: String): String {
    return SdkAuthenticator.getSignedUrl(context, url)
  }

  /**
   * The token argument is handed on as the user, so it only decides the blank check.
   */
  override suspend fun fetchToken(
    token: String?,
    callback: TokenCallback
  ) {
    SdkAuthenticator.fetchToken(token, callback)
  }

  /**
   * The argument is unused; the token comes from the context's current user.
   */
  override suspend fun getAuthToken(token: String?): AuthToken? {
    return SdkAuthenticator.getAuthToken(context)
  }

  override fun recordException(throwable: Throwable, data: String?) {
    // Data that is null or not a valid JSON object is recorded as null instead of failing the
    // report.
    Analytics.recordError(throwable, try { data?.let { JSONObject(it) } } catch (_: Exception) { null })
  }

  override fun getCachedUserAgent(): String {
    return getCachedText()
  }

  override fun getUserInfo(): UserInfo? {
      return SdkAuthenticator.getUserInfo(context)
  }

  fun getZuid() : String? = SdkAuthenticator.getZuid3(context)

  override fun addZennonixEvent(
    eventName: AnalyticsEvent,
    properties: String?,
    tag: String?,
    eventObj: JSONObject?
  ) = EventLogger.logEvent(eventName, properties, tag, eventObj)
}
