/*
 * Builds the meeting server's request URLs, makes the HTTP calls that join meetings and webinars,
 * and turns the JSON replies into app models that it hands back through callbacks. A typical join
 * runs in this order: a meeting-key lookup (verifyMeetingKey or fetchMeetingDetails, with optional
 * password and captcha steps), then knock handling for locked rooms, then joinMeeting or
 * joinWebinar. Those two fetch a conference id, a participant token and the media parameters, and
 * buildRoomConfig then turns the stored MeetingData into a RoomConfig. Companion fields carry
 * state between calls: mToken carries a knock-accepted token into joinMeeting, encryptedPwd
 * carries an encrypted password across a data-centre redirect, and meetingDataLocal holds the last
 * joined session, which the question methods read. Most callbacks are posted to the main looper;
 * the methods that invoke theirs directly say so.
 */
package app.util3

import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresApi
import app.analytics.AnalyticsEvents.GroupErrorEvents
import app.meeting.api.AnalyticsLogger
import app.talk.MediaType2
import app.talk.RoomConfig
import auth.ApiClientHolder
import auth.MeetingDomainResolver
import auth.UserSession
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.zoho.meeting.AppResources
import com.zoho.meeting.MyApplication
import com.zoho.meeting.data.Captcha
import com.zoho.meeting.data.MeetingDetails
import com.zoho.meeting.data.PasswordValidation
import com.zoho.meeting.data.Question
import helpers.EventProperties
import java.net.URLEncoder
import network.HttpClientProvider
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import security.DomainValidator
import session.signaling.MeetingData
import session.signaling.MeetingParams
import session.signaling.StunServer
import session.signaling.TurnServer
import session.signaling.WmsMobileDomain
import sharedpreference.PreferenceStore

/**
 * Has no instance members; all members live in the companion object, so callers use the class as a
 * static namespace.
 */
class MeetingApiUtils {

    companion object {
        /**
         * Assigned by joinMeeting and getWebinarMeetingData after the parameter request. The
         * webinar path assigns it even when that request fails, with null params. getQuestions and
         * getQuestionDetail read it with no initialisation check, so calling them before any join
         * throws UninitializedPropertyAccessException. meetingDataOrNull and submitQuestion check
         * first.
         */
        lateinit var meetingDataLocal: MeetingData
        /**
         * Set only by checkKnockStatus when the knock reply says ACCEPT, and read by joinMeeting
         * for locked meetings. A locked-meeting join before any accepted knock therefore throws
         * UninitializedPropertyAccessException. clearParticipantToken can blank it but cannot make
         * it uninitialised again.
         */
        lateinit var mToken: String
        var domain: String = ""
        /**
         * Hand-off slot between a migration redirect and the recursive verifyMeetingKey or
         * fetchMeetingDetails call. It is cleared before the redirect and refilled from the reply
         * when the first request used a shortened key. The success branch then copies it into the
         * final MeetingDetails, persists it as t_param (unless persistence is off) and clears it.
         * verifyPassword has a parameter with the same name that shadows this field, so
         * verifyPassword never reads or writes it.
         */
        var encryptedPwd: String? = null

        /**
         * Shared OkHttp client taken from HttpClientProvider; the annotation marks it as needing
         * API level 24 or later.
         */
        @RequiresApi(Build.VERSION_CODES.N)
        val httpClient: OkHttpClient = HttpClientProvider.okHttpClient

        @JvmField
        var sessionUrlFormat: String = "%s/meeting/api/v0/session.json"

        /** The session API's URL on the current server. */
        fun getSessionUrl(): String = String.format(sessionUrlFormat, ApiClientHolder.domain())

        /**
         * Each template below is filled positionally by String.format, so the argument order at
         * every call site must follow the %s order here. Because each path begins with a slash, a
         * base URL that ends in a slash would produce a double slash.
         */
        const val GENERATE_CAPTCHA_URL = "%s/meeting/api/v0/generateCaptcha.json?regenerate=true&digest=%s"
        const val SHOW_CAPTCHA_URL = "%s/showcaptcha?digest=%s"
        const val VALIDATE_PWD_URL = "%s/meeting/api/v0/validatePwd?t=%s&sessionId=%s"
        const val MEETING_DETAILS_V_URL = "%s/GetMeetingDetails.do?meetingKey=%s"
        const val MEETING_DETAILS_T_URL = "%s/GetMeetingDetails.do?meetingKey=%s&t=%s"
        const val MEETING_DETAILS_URL = "%s/GetMeetingDetails.do?meetingKey=%s"
        const val MEETING_DETAILS_SHORTEN_URL = "%s/GetMeetingDetails.do?shortenKey=%s"
        const val QUESTION_BASE_URL = "%s/api/v0/%s/question.json"
        const val QUESTION_INSTANCE_ONLY_URL = "%s/api/v0/%s/question.json?&instanceId=%s"
        const val QUESTION_URL = "%s/api/v0/%s/question.json?token=%s"
        const val QUESTION_INSTANCE_URL = "%s/api/v0/%s/question.json?token=%s&instanceId=%s"
        const val QUESTION_DETAIL_URL = "%s/api/v0/%s/question/%s.json?&token=%s"
        const val QUESTION_DETAIL_INSTANCE_URL = "%s/api/v0/%s/question/%s.json?&token=%s&instanceId=%s"
        /**
         * getFeedbackUrl appends this as is. It already ends with a question mark, so query
         * parameters can follow directly.
         */
        const val SUBMIT_FEEDBACK_PATH = "/v2/submitfeedback?"
        const val CONFERENCE_URL = "%s/meeting/api/v0/conference/"
        /**
         * Callers append the meeting key and .json to this prefix. For example, key K gives
         * <domain>/api/v0/-1/getconf/K.json.
         */
        const val GET_CONF_URL = "%s/api/v0/-1/getconf/"
        const val AUTH_PARAM_URL = "%s/meeting/api/v1/av/authParam?token=%s&verto=1"
        const val AV_PARAM_URL = "%s/api/v1/av/param?verto=1&token=%s"
        const val WEBINAR_PARTICIPANT_TOKEN_URL = "%s/meeting/api/v0/webinar/participant/token?sessionId=%s&registerKey=%s"
        const val PARTICIPANT_TOKEN_EMAIL_URL = "%s/api/v1/av/participant/token?conf_id=%s&email=%s"
        const val PRESENTER_TOKEN_CALL_URL = "%s/api/v1/av/presenter/tokencall?conf_id=%s"
        const val KNOCK_STATUS_KNOCK_ID_URL = "%s/api/v0/%s/getknockstatus/%s.json?name=%s&knockId=%s"
        const val KNOCK_STATUS_URL = "%s/api/v0/%s/getknockstatus/%s.json?name=%s"
        const val USER_SETTINGS_URL = "%s/meeting/api/v0/user/settings.json?zuid=%s"
        const val COORGANIZER_URL = "%s/meeting/api/v0/webinar/coorganizer.json"
        const val PARTICIPANT_TOKEN_AV_URL = "%s/api/v1/av/participant/token?token=%s"
        const val JOIN_URL = "%s/join?key=%s"
        const val MEETING_START_URL = "%s/meeting-start?key=%s"
        /**
         * The captcha text slot comes before the digest slot, and verifyMeetingKey and
         * fetchMeetingDetails pass them in that order.
         */
        const val GET_MEETING_DETAILS_CAPTCHA_URL = "%s/GetMeetingDetails.do?meetingKey=%s&captcha=%s&digest=%s&isValidateCaptcha=true"
        const val VALIDATE_PWD_CAPTCHA_URL = "%s/meeting/api/v0/validatePwd?t=%s&sessionId=%s&captcha=%s&digest=%s&isValidateCaptcha=true"
        const val COUNTRY_DETAILS_URL = "%s/api/v0/-1/getCountryDetails/%s.json?source=android"
        /**
         * Seven slots in this order: base URL, meeting key, token, app version, rating, email and
         * comment. submitFeedback URL-encodes only the last two.
         */
        const val SESSION_FEEDBACK_URL = "%s/api/v0/-1/sessionfeedback/%s.json?token=%s&app_version=%s&app_type=android&rating=%s&email=%s&comment=%s"

        /**
         * Re-evaluated on every read from the current ApiClientHolder domain. When it is true,
         * every STUN, TURN and accelerated-TURN URL list built by the parsers stays empty, but the
         * acceleration flag still counts the raw JSON array.
         */
        val isLocalDomain: Boolean
            get() = ApiClientHolder.domain().contains("localdev")

        /**
         * Reports only whether mToken was ever assigned. It stays true after
         * clearParticipantToken, because that method leaves mToken as an empty string.
         */
        val hasParticipantToken: Boolean
            get() = ::mToken.isInitialized

        /**
         * Non-throwing read of meetingDataLocal: null before the first join, otherwise the last
         * MeetingData stored by either join path.
         */
        val meetingDataOrNull: MeetingData?
            get() = if (::meetingDataLocal.isInitialized) meetingDataLocal else null

        /**
         * Builds a Captcha from the top-level fields of a reply, or returns null when the reply
         * has neither a captcha object nor a digest. A captcha object is decoded with Gson first;
         * a digest then marks it as shown and overrides its digest. A digest with no object
         * creates Captcha(true, digest, null, null) on its own. For example,
         * {"digest":"d1","isCaptchaVerify":false,"errorMsg":"m"} yields a shown captcha with
         * digest d1, isCaptchaVerify false and errorMessage m. A present field of the wrong type
         * throws JSONException.
         */
        @Throws(JSONException::class)
        private fun parseCaptcha(responseObj: JSONObject): Captcha? {
            var captcha: Captcha? = null
            var hasCaptcha = false

            if (responseObj.has("captcha")) {
                captcha = Gson().fromJson(responseObj.getJSONObject("captcha").toString(), Captcha::class.java)
                hasCaptcha = true
            }

            if (responseObj.has("digest")) {
                if (hasCaptcha) {
                    captcha?.showCaptcha = true
                    captcha?.digest = responseObj.getString("digest")
                } else {
                    captcha = Captcha(true, responseObj.getString("digest"), null, null)
                }
            }

            // isCaptchaVerify is reset to null when the key is absent, so callers can tell a
            // missing flag from an explicit false, even if Gson had filled the field.
            if (responseObj.has("isCaptchaVerify")) {
                captcha?.isCaptchaVerify = responseObj.getBoolean("isCaptchaVerify")
            } else {
                captcha?.isCaptchaVerify = null
            }

            // errorMsg is dropped when the reply had neither captcha nor digest, because there is
            // no object to attach it to.
            if (responseObj.has("errorMsg") && captcha != null) {
                captcha.errorMessage = responseObj.getString("errorMsg")
            }

            return captcha
        }

        /**
         * Copies the urls array of one STUN block into a StunServer; on a local domain the list is
         * left empty. getMeetingAuthParam uses this for both the audio/video and screen-share
         * blocks, while getMeetingParams repeats the same loop inline. A missing urls key throws
         * JSONException.
         */
        @Throws(JSONException::class)
        fun parseAvStunServers(avStunServerObj: JSONObject): StunServer {
            val urls = avStunServerObj.getJSONArray("urls")
            val stunServerObjArrayList = ArrayList<String>()

            if (!isLocalDomain) {
                for (i in 0 until urls.length()) {
                    stunServerObjArrayList.add(urls.getString(i))
                }
            }

            return StunServer(stunServerObjArrayList)
        }

        /**
         * Loads the captcha image for digest from domainUrl as a Bitmap through Glide. The load is
         * tied to the application context rather than to a screen. submit() starts the load
         * without a view target. The listener reports (true, bitmap) or (false, null) and returns
         * false, so Glide still runs its own handling afterwards. The callback runs on whatever
         * thread Glide invokes the listener on; it is not posted here. A null digest is formatted
         * as the text null.
         */
        fun getDomainUrlFromCaptcha(domainUrl: String, digest: String?, isCaptchaDownloadedCallback: (Boolean, Bitmap?) -> Unit) {
            val showCaptchaUrl = String.format(MeetingApiUtils.SHOW_CAPTCHA_URL, domainUrl, digest)
            val application: MyApplication = MyApplication.getInstance()

            Glide.with(application)
                .asBitmap()
                .load(showCaptchaUrl)
                .placeholder(AppResources.DrawableIds.placeholder)
                .error(AppResources.DrawableIds.placeholder)
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                        isCaptchaDownloadedCallback(false, null)
                        return false
                    }

                    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        isCaptchaDownloadedCallback(true, resource)
                        return false
                    }
                })
                .submit()
        }

        /**
         * Polls the knock identified by knockId and posts the resulting status string to the main
         * looper. An ACCEPT reply stores its token in mToken for joinMeeting's locked path. An
         * error object with code 4007 and key INVALID_KNOCK_ID is reported as EXPIRED. Any other
         * status is passed on exactly as read, which may be an empty string. A null body posts no
         * callback at all.
         */
        fun checkKnockStatus(zsoid: String, meetingKey: String, userName: String, knockId: String?, knockStatusCallback: (String) -> Unit) {
            HttpClient.getJson(
                String.format(KNOCK_STATUS_KNOCK_ID_URL, MeetingDomainResolver.getDomain(meetingKey), zsoid, meetingKey, URLEncoder.encode(userName), knockId),
                onResponse = { knockStatusResult ->
                    if (knockStatusResult.isNullOrEmpty() || knockStatusResult.isNullOrBlank()) {
                        ZennonixUtil.sendLogMessage(GroupErrorEvents.ERROR_ON_API_KNOCKSTATUS)
                    }
                    if (knockStatusResult != null) {
                        val responseObj = JSONObject(knockStatusResult)
                        // Whatever is left in this variable after the branches below is what the
                        // callback receives.
                        var status = HttpClient.getStringOrEmpty(responseObj, "status")
                        // Only a body carrying an "error" object takes this branch. In that branch
                        // a token is never stored.
                        if (responseObj.optJSONObject("error") != null) {
                            val error = responseObj.optJSONObject("error")
                            // getInt throws JSONException when errorCode is missing. Any error
                            // other than this exact code and key pair leaves status as the reply
                            // stated it.
                            if (error.getInt("errorCode") == 4007 && HttpClient.getStringOrEmpty(error, "key") == "INVALID_KNOCK_ID") {
                                status = "EXPIRED"
                            }
                        } else if (status == "ACCEPT") {
                            // joinMeeting reads this value when meetingDetails.isLocked, so a
                            // locked meeting can only be joined after this branch has run.
                            mToken = HttpClient.getStringOrEmpty(responseObj, "token")
                        } else if (status == "UNLOCKED") {
                            // an unlocked room needs no token
                        }
                        Handler(Looper.getMainLooper()).post { knockStatusCallback(status) }
                    }
                }
            )
        }

        /**
         * Validates a meeting password and posts the parsed PasswordValidation, or null on
         * failure, to the main looper. A non-empty encryptedPwd replaces the typed password and
         * adds isEncryptPwd=true to the URL. An empty domainsUrl falls back to the domain resolved
         * from key. A reply whose text contains the substring error anywhere is treated as a
         * failure.
         */
        fun verifyPassword(domainsUrl: String, key: String, password: String, captchaDigest: String?, captcha: String?, encryptedPwd: String?, passwordVerifiedCallback: (PasswordValidation?) -> Unit) {
            var password = password
            var domainsUrl = domainsUrl
            if (!encryptedPwd.isNullOrEmpty()) {
                password = encryptedPwd
            }
            val resolvedDomain = MeetingDomainResolver.getDomain(key).toString()
            if (domainsUrl.isEmpty()) {
                domainsUrl = resolvedDomain
            }
            var url = String.format(VALIDATE_PWD_URL, domainsUrl, URLEncoder.encode(password), key)
            // The captcha template is used only when both the digest and the typed text are
            // non-empty; with only one of them, the plain template is used.
            if (!captchaDigest.isNullOrEmpty() && !captcha.isNullOrEmpty()) {
                // We need a captcha for validation
                url = String.format(VALIDATE_PWD_CAPTCHA_URL, domainsUrl, URLEncoder.encode(password), key, captchaDigest, captcha)
            }

            HttpClient.getJson(
                if (!encryptedPwd.isNullOrEmpty()) url + "&isEncryptPwd=true" else url,
                onResponse = { json ->
                    if (!json.isNullOrEmpty() && !json.isNullOrBlank() && !json.contains("error")) {
                        val responseObj = JSONObject(json)
                        // Gson fills the fields it recognises, and the explicit reads below then
                        // overwrite status, isPwdValidated and encryptPwd from the same object.
                        // isPwdValidated is forced to null when absent, so callers can tell a
                        // missing flag from false.
                        val mPasswordVerificationInfo = Gson().fromJson(responseObj.toString(), PasswordValidation::class.java)
                        mPasswordVerificationInfo.captcha = parseCaptcha(responseObj)
                        if (responseObj.has("status")) {
                            mPasswordVerificationInfo.status = responseObj.getString("status")
                        }
                        if (responseObj.has("isPwdValidated")) {
                            mPasswordVerificationInfo.isPwdValidated = responseObj.getBoolean("isPwdValidated")
                        } else {
                            mPasswordVerificationInfo.isPwdValidated = null
                        }
                        if (responseObj.has("encryptPwd")) {
                            mPasswordVerificationInfo.encryptPwd = responseObj.getString("encryptPwd")
                            // Persisting the value as t_param lets getTokenTest append it later as
                            // the t query parameter of the participant-token request.
                            PreferenceStore.putString("t_param", mPasswordVerificationInfo.encryptPwd)
                        }
                        // Invoke callback on the main thread
                        Handler(Looper.getMainLooper()).post {
                            passwordVerifiedCallback(mPasswordVerificationInfo)
                        }
                    } else {
                        ZennonixUtil.sendLogMessage(GroupErrorEvents.ERROR_ON_API_VERIFYPASSWORD)
                        Handler(Looper.getMainLooper()).post { passwordVerifiedCallback(null) }
                    }
                }
            )
        }

        /**
         * Looks up a meeting by key at baseUrl. On a data-centre migration it calls itself at the
         * new domain, and it persists the accepted key. It reports MeetingDetails plus the base
         * URL that answered, the URL only when returnBaseUrl is true. Server-side and parse
         * failures post (null, null). HttpClient's onFailure path calls only errorCallback with
         * NETWORK_ERROR, so a caller that passes no errorCallback hears nothing in that case.
         * skipPersist stops every PreferenceStore write in this method.
         */
        fun verifyMeetingKey(
            baseUrl: String,
            key: String,
            encryptPwd: String? = null,
            captcha: String?,
            digest: String?,
            isShortenKey: Boolean,
            returnBaseUrl: Boolean = false,
            skipPersist: Boolean = false,
            keyVerifiedCallback: (MeetingDetails?, String?) -> Unit,
            errorCallback: ((String) -> Unit)? = null
        ) {
            // Later assignments override earlier ones, so the precedence is shortened key, then
            // captcha, then encrypted password, then plain. For example, isShortenKey = true
            // together with captcha text and digest still uses the shortened-key URL and drops the
            // captcha. The encrypted-password template also needs the encrypt-password support
            // check to pass.
            var url = String.format(MEETING_DETAILS_URL, baseUrl, key)
            if (!encryptPwd.isNullOrEmpty() && ZennonixUtil.isEncryptPwdSupported()) {
                url = String.format(MEETING_DETAILS_T_URL, baseUrl, key, encryptPwd)
            }
            if (!captcha.isNullOrEmpty() && !digest.isNullOrEmpty()) {
                url = String.format(GET_MEETING_DETAILS_CAPTCHA_URL, baseUrl, key, captcha, digest)
            }
            if (isShortenKey) {
                url = String.format(MEETING_DETAILS_SHORTEN_URL, baseUrl, key)
            }
            LogHelper.logVerbose("verifyMeetingKey", url)
            HttpClient.getJson(
                url,
                onResponse = { response ->
                    LogHelper.logDebug("response... ", response.toString())
                    if (!response.isNullOrEmpty() && !response.isBlank()) {
                        try {
                            val responseObj = JSONObject(response)
                            val type = HttpClient.getStringOrEmpty(responseObj, "type")
                            if (type != "meeting" && type != "Meeting" && !type.equals("Meetnow", ignoreCase = true)) {
                                type.equals("webinar")
                            }
                            val meetingDetails = Gson().fromJson(responseObj.toString(), MeetingDetails::class.java)
                            // A static meeting whose status is INVALID_KEY is handed back as is,
                            // with no migration, persistence or captcha parsing, so the caller can
                            // inspect the status itself.
                            if (meetingDetails.isStaticMeeting && meetingDetails.status.equals("INVALID_KEY", true)) {
                                Handler(Looper.getMainLooper()).post {
                                    keyVerifiedCallback(meetingDetails, if (returnBaseUrl) baseUrl else null)
                                }
                            } else {
                                val modifiedKey = meetingDetails.modifiedKey
                                val migratedDcDomain = meetingDetails.migratedDcDomain
                                // Migration needs both a modified key and a new domain. The new
                                // domain must pass DomainValidator before any request goes to it;
                                // otherwise the lookup ends with (null, null).
                                if (!modifiedKey.isNullOrEmpty() && !migratedDcDomain.isNullOrEmpty()) {
                                    if (DomainValidator.isValidDomain(migratedDcDomain)) {
                                        val migratedUrl = baseUrl.replaceAfter("https://", migratedDcDomain)
                                        // The field is cleared so no earlier value reaches the
                                        // redirected lookup. It is refilled from this reply only
                                        // when the key was shortened, and the recursive call's
                                        // success branch copies it into the final MeetingDetails.
                                        encryptedPwd = null
                                        if (isShortenKey) {
                                            encryptedPwd = meetingDetails.encryptPwd
                                        }
                                        // The recursive call passes no encryptPwd, forces
                                        // isShortenKey to false and returnBaseUrl to true, so the
                                        // final callback receives the migrated base URL. It reuses
                                        // the same callbacks, so the caller gets exactly one
                                        // answer from the last lookup.
                                        verifyMeetingKey(
                                            migratedUrl,
                                            modifiedKey,
                                            captcha = captcha,
                                            digest = digest,
                                            isShortenKey = false,
                                            returnBaseUrl = true,
                                            skipPersist = skipPersist,
                                            keyVerifiedCallback = keyVerifiedCallback,
                                            errorCallback = errorCallback
                                        )
                                    } else {
                                        ZennonixUtil.sendLogMessage(GroupErrorEvents.ERROR_ON_API_VERIFYMEETINGKEY)
                                        Handler(Looper.getMainLooper()).post { keyVerifiedCallback(null, null) }
                                    }
                                } else if (meetingDetails.meetingKey.isNotEmpty()) {
                                    // The field is copied to a local because a mutable companion
                                    // var cannot be smart-cast after the null check.
                                    val pendingEncryptedPwd = encryptedPwd
                                    if (!pendingEncryptedPwd.isNullOrEmpty()) {
                                        meetingDetails.encryptPwd = encryptedPwd
                                        if (!skipPersist) {
                                            PreferenceStore.putString("t_param", meetingDetails.encryptPwd)
                                        }
                                        encryptedPwd = null
                                    }
                                    if (!skipPersist) {
                                        PreferenceStore.putString("meetingkey", meetingDetails.meetingKey)
                                        // Only a full key is recorded as the recent meeting key. A
                                        // lookup by shortened key still stores the server's
                                        // meetingKey under meetingkey.
                                        if (!isShortenKey) {
                                            PreferenceStore.putString(MeetingPrefs.recentMeetingKey, meetingDetails.meetingKey)
                                        }
                                    }
                                    // Captcha data is parsed only on this success path; the
                                    // failure paths return no captcha.
                                    meetingDetails.captcha = parseCaptcha(responseObj)
                                    Handler(Looper.getMainLooper()).post {
                                        keyVerifiedCallback(meetingDetails, if (returnBaseUrl) baseUrl else null)
                                    }
                                } else {
                                    ZennonixUtil.sendLogMessage(GroupErrorEvents.ERROR_ON_API_VERIFYMEETINGKEY)
                                    Handler(Looper.getMainLooper()).post { keyVerifiedCallback(null, null) }
                                }
                            }
                        } catch (e: JSONException) {
                            // Both catch branches post to the main looper as the other branches
                            // do.
                            Handler(Looper.getMainLooper()).post { keyVerifiedCallback(null, null) }
                        } catch (e: Exception) {
                            Handler(Looper.getMainLooper()).post { keyVerifiedCallback(null, null) }
                        }
                    } else {
                        ZennonixUtil.sendLogMessage(GroupErrorEvents.ERROR_ON_API_VERIFYMEETINGKEY)
                        Handler(Looper.getMainLooper()).post { keyVerifiedCallback(null, null) }
                    }
                },
                onFailure = {
                    Handler(Looper.getMainLooper()).post {
                        errorCallback?.invoke(ApiConstants.ErrorKey.NETWORK_ERROR)
                    }
                }
            )
        }

        /**
         * Variant of verifyMeetingKey that chooses its URL from several optional inputs and posts
         * only MeetingDetails or null to the main looper. It repeats the same static-key,
         * migration and persistence rules. isLocalCaptchaSession plays the role of skipPersist and
         * blocks both the t_param and meetingkey writes.
         */
        fun fetchMeetingDetails(
            meetingKey: String?,
            password: String?,
            isShortened: Boolean?,
            captchaText: String?,
            captchaDigest: String?,
            custom_domain: String? = "",
            isLocalCaptchaSession: Boolean = false,
            meetingDetailsCallback: (MeetingDetails?) -> Unit,
            showCaptcha: ((String) -> Unit)? = null
        ) {
            // The branches are checked in order. When password is non-null, the password value
            // itself fills the key slot: isShortened true uses the shortened-key template, false
            // the plain one, and null falls through to the next checks. Next comes captcha text
            // plus digest, at the domain resolved from meetingKey or, when meetingKey is null,
            // from the stored meetingkey. Then a non-empty custom_domain is used, and finally the
            // resolved domain. Example: password "abc", isShortened true and custom_domain D give
            // D/GetMeetingDetails.do?shortenKey=abc.
            val url: String = if (password != null && isShortened == true) {
                String.format(MeetingApiUtils.MEETING_DETAILS_SHORTEN_URL, custom_domain, password)
            } else if (password != null && isShortened == false) {
                String.format(MeetingApiUtils.MEETING_DETAILS_URL, custom_domain, password)
            } else if (!captchaText.isNullOrEmpty() && !captchaDigest.isNullOrEmpty()) {
                String.format(
                    MeetingApiUtils.GET_MEETING_DETAILS_CAPTCHA_URL,
                    MeetingDomainResolver.getDomain(meetingKey ?: PreferenceStore.getStringOrDefault("meetingkey", "")),
                    meetingKey,
                    captchaText,
                    captchaDigest
                )
            } else if (!custom_domain.isNullOrEmpty()) {
                String.format(
                    MeetingApiUtils.MEETING_DETAILS_URL,
                    custom_domain,
                    meetingKey
                )
            } else {
                String.format(
                    MeetingApiUtils.MEETING_DETAILS_URL,
                    MeetingDomainResolver.getDomain(meetingKey ?: PreferenceStore.getStringOrDefault("meetingkey", "")),
                    meetingKey
                )
            }

            // The same URL is passed twice. The third lambda receives an error string and only
            // logs it together with the URL. The fourth lambda handles the body.
            HttpClient.fetchMeetingDetails(
                url,
                url,
                { errorString1 ->
                    ZennonixUtil.sendLogMessage(
                        GroupErrorEvents.ERROR_ON_API_GETMEETINGDETAILS,
                        EventProperties.of("meetingUrl" to url, "exception" to errorString1)
                    )
                },
                { meetingDetailsResult ->
                    if (!meetingDetailsResult.isNullOrEmpty() && !meetingDetailsResult.isBlank()) {
                        val responseObj = JSONObject(meetingDetailsResult)
                        val meetingDetails = Gson().fromJson(responseObj.toString(), MeetingDetails::class.java)
                        // Same static INVALID_KEY pass-through as verifyMeetingKey; nothing is
                        // persisted and no captcha is parsed.
                        if (meetingDetails.isStaticMeeting && meetingDetails.status.equals("INVALID_KEY", true)) {
                            Handler(Looper.getMainLooper()).post { meetingDetailsCallback(meetingDetails) }
                        } else {
                            val modifiedKey = meetingDetails.modifiedKey
                            val migratedDcDomain = meetingDetails.migratedDcDomain
                            if (!modifiedKey.isNullOrEmpty() && !migratedDcDomain.isNullOrEmpty()) {
                                if (DomainValidator.isValidDomain(migratedDcDomain)) {
                                    val migratedUrl = if (!custom_domain.isNullOrEmpty()) {
                                        custom_domain.replaceAfter("https://", migratedDcDomain)
                                    } else {
                                        "https://$migratedDcDomain"
                                    }
                                    // Cleared and then refilled only for the shortened form, the
                                    // same hand-off as in verifyMeetingKey.
                                    encryptedPwd = null
                                    if (password != null && isShortened == true) {
                                        encryptedPwd = meetingDetails.encryptPwd
                                    }
                                    // The recursive call passes password null and isShortened
                                    // false. It therefore takes the captcha branch when
                                    // captchaText and captchaDigest are both set, with the host
                                    // coming from MeetingDomainResolver for modifiedKey. Otherwise
                                    // it takes the custom-domain branch at migratedUrl.
                                    fetchMeetingDetails(modifiedKey, null, false, captchaText, captchaDigest, migratedUrl, isLocalCaptchaSession, meetingDetailsCallback, showCaptcha)
                                } else {
                                    ZennonixUtil.sendLogMessage(GroupErrorEvents.ERROR_ON_API_GETMEETINGDETAILS)
                                    Handler(Looper.getMainLooper()).post { meetingDetailsCallback(null) }
                                }
                            } else if (meetingDetails.meetingKey.isNotEmpty()) {
                                val pendingEncryptedPwd = encryptedPwd
                                if (!pendingEncryptedPwd.isNullOrEmpty()) {
                                    meetingDetails.encryptPwd = encryptedPwd
                                    if (!isLocalCaptchaSession) {
                                        PreferenceStore.putString("t_param", meetingDetails.encryptPwd)
                                    }
                                    encryptedPwd = null
                                }
                                if (!isLocalCaptchaSession) {
                                    PreferenceStore.putString("meetingkey", meetingDetails.meetingKey)
                                    // The recent key is recorded only for a plain lookup by
                                    // meetingKey: not when a password was given, and not when
                                    // isShortened is true.
                                    if (password == null && isShortened != true) {
                                        PreferenceStore.putString(MeetingPrefs.recentMeetingKey, meetingDetails.meetingKey)
                                    }
                                }
                                // Captcha data is parsed only here, after persistence, just before
                                // the details are posted.
                                meetingDetails.captcha = parseCaptcha(responseObj)
                                Handler(Looper.getMainLooper()).post { meetingDetailsCallback(meetingDetails) }
                            } else {
                                ZennonixUtil.sendLogMessage(GroupErrorEvents.ERROR_ON_API_GETMEETINGDETAILS)
                                Handler(Looper.getMainLooper()).post { meetingDetailsCallback(null) }
                            }
                        }
                    } else {
                        ZennonixUtil.sendLogMessage(GroupErrorEvents.ERROR_ON_API_GETMEETINGDETAILS)
                        Handler(Looper.getMainLooper()).post { meetingDetailsCallback(null) }
                    }
                },
                {
                    // A 401 or 403 reply naming an unauthorised user reports through showCaptcha
                    // only; meetingDetailsCallback is not invoked then.
                    Handler(Looper.getMainLooper()).post {
                        showCaptcha?.invoke(ApiConstants.ErrorKey.NETWORK_ERROR)
                    }
                }
            )
        }

        /**
         * Joins a meeting through three chained requests: the conference id from getconf, a
         * participant token, then the media parameters from getMeetingParams. The result is stored
         * in meetingDataLocal before it is posted. A locked meeting skips the token request and
         * reuses mToken from an accepted knock, so checkKnockStatus must have seen ACCEPT first.
         * Any failed step posts null. Video is switched off when meetingDetails.isVideo is false;
         * otherwise MeetingData keeps its own defaults.
         */
        fun joinMeeting(meetingKey: String, email: String, isUser: Boolean, meetingDetails: MeetingDetails, joinMeetingCallback: (MeetingData?) -> Unit) {
            LogHelper.logVerbose("joinMeeting", "called")
            // The key is appended after formatting, at the current ApiClientHolder domain. For
            // example, key K gives <domain>/api/v0/-1/getconf/K.json.
            val getConfApiUrl = String.format(GET_CONF_URL, ApiClientHolder.domain()) + meetingKey + ".json"
            HttpClient.getJson(
                getConfApiUrl,
                onResponse = { getConfApiResult ->
                    if (!getConfApiResult.isNullOrEmpty() && !getConfApiResult.isNullOrBlank()) {
                        AnalyticsLogger.FeatureLogger.log(AnalyticsLogger.LogLevel.INFO, "GET_CONF_API", "get conf api success")
                        LogHelper.logVerbose("joinMeeting", getConfApiUrl)
                        LogHelper.logVerbose("joinMeeting", getConfApiResult)
                        val getConfObj = JSONObject(getConfApiResult)
                        LogHelper.logVerbose("confobj", getConfObj.toString())
                        // The conf_id value is passed on unchecked to the token request and to
                        // MeetingData; its absence does not stop the join here.
                        val confId = HttpClient.getStringOrEmpty(getConfObj, "conf_id")

                        if (meetingDetails.isLocked) {
                            // getMeetingParams already posts to the main looper, so this block
                            // runs there, and the post inside it moves the callback to a later
                            // loop turn. The status code is ignored here; callers see only null on
                            // failure.
                            getMeetingParams(mToken) { meetingParams, status ->
                                if (meetingParams != null) {
                                    // The constructor receives the knock token, the email and the
                                    // parameters; the two empty strings and the trailing false and
                                    // nulls are fixed for every join in this file.
                                    meetingDataLocal = MeetingData(meetingKey, confId, mToken, "", "", email, meetingParams, false, null, null)
                                    if (!meetingDetails.isVideo) {
                                        meetingDataLocal.videoState.localVideoAllowed = false
                                        meetingDataLocal.videoState.localVideoEnabled = false
                                    }
                                    AnalyticsLogger.FeatureLogger.log(AnalyticsLogger.LogLevel.INFO, "GET_AUTH_PARAM_API", "MediaServer: ${meetingParams.wsUrl}, turns: ${meetingParams.avTurns.iceServers}")
                                    Handler(Looper.getMainLooper()).post { joinMeetingCallback(meetingDataLocal) }
                                } else {
                                    AnalyticsLogger.FeatureLogger.log(AnalyticsLogger.LogLevel.INFO, "GET_AUTH_PARAM_API", "get params api failure")
                                    Handler(Looper.getMainLooper()).post { joinMeetingCallback(null) }
                                }
                            }
                        } else {
                            // getTokenTest's second parameter, named meetingkey, receives the
                            // email. Its result arrives directly from HttpClient's callback, and
                            // any non-null token, including an empty string, counts as success.
                            getTokenTest(confId, email) { tokenResult ->
                                if (tokenResult != null) {
                                    AnalyticsLogger.FeatureLogger.log(AnalyticsLogger.LogLevel.INFO, "GET_PARTICIPANT_TOKEN_API", "get token api success")
                                    getMeetingParams(tokenResult) { meetingParams, status ->
                                        if (meetingParams != null) {
                                            AnalyticsLogger.FeatureLogger.log(AnalyticsLogger.LogLevel.INFO, "GET_AUTH_PARAM_API", "MediaServer: ${meetingParams.wsUrl}, turns: ${meetingParams.avTurns.iceServers}")
                                            meetingDataLocal = MeetingData(meetingKey, confId, tokenResult, "", "", email, meetingParams, false, null, null)
                                            if (!meetingDetails.isVideo) {
                                                meetingDataLocal.videoState.localVideoAllowed = false
                                                meetingDataLocal.videoState.localVideoEnabled = false
                                            }
                                            Handler(Looper.getMainLooper()).post { joinMeetingCallback(meetingDataLocal) }
                                        } else {
                                            AnalyticsLogger.FeatureLogger.log(AnalyticsLogger.LogLevel.INFO, "GET_AUTH_PARAM_API", "get params api failure")
                                            Handler(Looper.getMainLooper()).post { joinMeetingCallback(null) }
                                        }
                                    }
                                } else {
                                    AnalyticsLogger.FeatureLogger.log(AnalyticsLogger.LogLevel.INFO, "GET_PARTICIPANT_TOKEN_API", "get token api failure")
                                    Handler(Looper.getMainLooper()).post { joinMeetingCallback(null) }
                                }
                            }
                        }
                    } else {
                        AnalyticsLogger.FeatureLogger.log(AnalyticsLogger.LogLevel.INFO, "GET_CONF_API", "Failed - $getConfApiUrl")
                        ZennonixUtil.sendLogMessage(GroupErrorEvents.ERROR_ON_API_GETCONFID)
                        Handler(Looper.getMainLooper()).post { joinMeetingCallback(null) }
                    }
                }
            )
        }

        /**
         * Joins a webinar after pointing ApiClientHolder at webserverUrl for meetingKey, so every
         * later domain() call in this chain uses the updated host. After the conference id is
         * fetched, a co-organizer posts its digest and key to get a token and display name; anyone
         * else goes through getWebinarToken, which needs a stored register key. The callback
         * receives MeetingData, a status code, and the wmsUserId and guest access token when they
         * are known.
         */
        fun joinWebinar(
            meetingKey: String,
            email: String,
            isUser: Boolean,
            webinarDetails: MeetingDetails,
            digest: String = "",
            isCoOrganizer: Boolean = false,
            webserverUrl: String = "",
            joinWebinarCallback: (MeetingData?, Int, String?, String?) -> Unit
        ) {
            ApiClientHolder.updateDomain(meetingKey, webserverUrl)
            val getConfApiUrl = String.format(GET_CONF_URL, ApiClientHolder.domain()) + meetingKey + ".json"
            HttpClient.getJson(
                getConfApiUrl,
                onResponse = { getConfApiResult ->
                    if (!getConfApiResult.isNullOrEmpty() && !getConfApiResult.isNullOrBlank()) {
                        AnalyticsLogger.FeatureLogger.log(AnalyticsLogger.LogLevel.INFO, "GET_CONF_API", "get conf api success")
                        LogHelper.logVerbose("joinMeeting", getConfApiUrl)
                        LogHelper.logVerbose("joinMeeting", getConfApiResult)
                        val getConfObj = JSONObject(getConfApiResult)
                        LogHelper.logVerbose("confobj", getConfObj.toString())
                        val confId = HttpClient.getStringOrEmpty(getConfObj, "conf_id")
                        if (isCoOrganizer) {
                            // Request body shape:
                            // {"coOrganizer":{"digest":<digest>,"key":<meetingKey>}}, sent as JSON
                            // to the coorganizer endpoint at the updated domain.
                            val coOrganizerUrl = String.format(COORGANIZER_URL, ApiClientHolder.domain())
                            val coOrganizer = JSONObject()
                            coOrganizer.put("digest", digest)
                            coOrganizer.put("key", meetingKey)
                            val body = JSONObject()
                            body.put("coOrganizer", coOrganizer)
                            HttpClient.postJsonStrict(coOrganizerUrl, body.toString()) { coOrganizerResult ->
                                if (coOrganizerResult != null && coOrganizerResult.contains("error")) {
                                    AnalyticsLogger.FeatureLogger.log(AnalyticsLogger.LogLevel.FAILURE, "JOIN_AS_COORG", "join as Coorg api failure")
                                    val errorCode = JSONObject(coOrganizerResult).getJSONObject("error").optInt("errorCode")
                                    Handler(Looper.getMainLooper()).post { joinWebinarCallback(null, errorCode, null, null) }
                                } else if (!coOrganizerResult.isNullOrEmpty() && !coOrganizerResult.isNullOrBlank()) {
                                    AnalyticsLogger.FeatureLogger.log(AnalyticsLogger.LogLevel.INFO, "JOIN_AS_COORG", "join as Coorg api Success")
                                    // The co-organizer's token is persisted as webinar_token, and
                                    // its server-given name goes into the email slot of
                                    // getWebinarMeetingData in place of the caller's email.
                                    val coOrganizerObj = JSONObject(coOrganizerResult).getJSONObject("coOrganizer")!!
                                    val token = HttpClient.getStringOrEmpty(coOrganizerObj, "token")
                                    PreferenceStore.putString("webinar_token", token)
                                    val name = HttpClient.getStringOrEmpty(coOrganizerObj, "name")
                                    val wmsUserId = coOrganizerObj.optString("wmsUserId")
                                    val guestAccessToken = HttpClient.getStringOrEmpty(coOrganizerObj, "guestAccessToken")
                                    // getWebinarMeetingData already posts to the main looper; this
                                    // second post only moves the final callback to a later loop
                                    // turn.
                                    getWebinarMeetingData(meetingKey, isUser, webinarDetails, confId, token, name, isCoOrganizer) { meetingData, status ->
                                        Handler(Looper.getMainLooper()).post { joinWebinarCallback(meetingData, status, wmsUserId, guestAccessToken) }
                                    }
                                } else {
                                    AnalyticsLogger.FeatureLogger.log(AnalyticsLogger.LogLevel.FAILURE, "JOIN_AS_COORG", "join as Coorg api failure")
                                    // Status 0 marks an empty or null co-organizer reply.
                                    Handler(Looper.getMainLooper()).post { joinWebinarCallback(null, 0, null, null) }
                                }
                            }
                        } else {
                            getWebinarToken(meetingKey, ApiClientHolder.domain()) { token, wmsUserId, guestAccessToken ->
                                if (token != null) {
                                    AnalyticsLogger.FeatureLogger.log(AnalyticsLogger.LogLevel.INFO, "GET_PARTICIPANT_TOKEN_API", "get token api success")
                                    // LOGIN_MANDATED is a marker produced by getWebinarToken for
                                    // error 4018, not a real token. It maps to status 152 and is
                                    // never stored.
                                    if (token == "LOGIN_MANDATED") {
                                        Handler(Looper.getMainLooper()).post { joinWebinarCallback(null, 152, wmsUserId, guestAccessToken) }
                                    } else {
                                        // webinar_token is written before the parameter request,
                                        // so it stays in preferences even if that request fails.
                                        PreferenceStore.putString("webinar_token", token)
                                        // The MeetingData passed on is non-null even when the
                                        // parameter request failed, so callers must check the
                                        // status or params before building a room.
                                        getWebinarMeetingData(meetingKey, isUser, webinarDetails, confId, token, email, isCoOrganizer) { meetingData, status ->
                                            Handler(Looper.getMainLooper()).post { joinWebinarCallback(meetingData, status, wmsUserId, guestAccessToken) }
                                        }
                                    }
                                } else {
                                    AnalyticsLogger.FeatureLogger.log(AnalyticsLogger.LogLevel.FAILURE, "GET_PARTICIPANT_TOKEN_API", "get token api failure")
                                    // Status 150 is used both here and for a failed conference
                                    // lookup, and getMeetingParams also uses it on success. The
                                    // status alone does not tell these cases apart.
                                    Handler(Looper.getMainLooper()).post { joinWebinarCallback(null, 150, wmsUserId, guestAccessToken) }
                                }
                            }
                        }
                    } else {
                        AnalyticsLogger.FeatureLogger.log(AnalyticsLogger.LogLevel.FAILURE, "GET_CONF_API", "get conf api failure")
                        ZennonixUtil.sendLogMessage(GroupErrorEvents.ERROR_ON_API_GETCONFID)
                        Handler(Looper.getMainLooper()).post { joinWebinarCallback(null, 150, null, null) }
                    }
                }
            )
        }

        /**
         * Fetches media parameters for a webinar token and always stores a MeetingData in
         * meetingDataLocal, with null params when the request fails. It then posts that data with
         * getMeetingParams' status. Unlike joinMeeting, it sets both local video flags explicitly
         * in either direction from details.isVideo.
         */
        private fun getWebinarMeetingData(
            meetingKey: String,
            isUser: Boolean,
            details: MeetingDetails,
            confId: String,
            token: String,
            email: String,
            isCoOrganizer: Boolean,
            callback: (MeetingData?, Int) -> Unit
        ) {
            getMeetingParams(token) { meetingParams, status ->
                if (meetingParams != null) {
                    AnalyticsLogger.FeatureLogger.log(AnalyticsLogger.LogLevel.SUCCESS, "GET_AUTH_PARAM_API", "MediaServer: ${meetingParams.wsUrl}, turns: ${meetingParams.avTurns.iceServers}")
                    meetingDataLocal = MeetingData(meetingKey, confId, token, "", "", email, meetingParams, false, null, null)
                    if (!details.isVideo) {
                        meetingDataLocal.videoState.localVideoAllowed = false
                        meetingDataLocal.videoState.localVideoEnabled = false
                    } else {
                        meetingDataLocal.videoState.localVideoAllowed = true
                        meetingDataLocal.videoState.localVideoEnabled = true
                    }
                    Handler(Looper.getMainLooper()).post { callback(meetingDataLocal, status) }
                } else {
                    AnalyticsLogger.FeatureLogger.log(AnalyticsLogger.LogLevel.FAILURE, "GET_AUTH_PARAM_API", "get params api failure")
                    // Storing a MeetingData even on failure keeps meetingDataOrNull non-null and
                    // lets the question methods read the key and token. buildRoomConfig, however,
                    // throws on this object.
                    meetingDataLocal = MeetingData(meetingKey, confId, token, "", "", email, null, false, null, null)
                    Handler(Looper.getMainLooper()).post { callback(meetingDataLocal, status) }
                }
            }
        }

        /**
         * Maps stored MeetingData to a RoomConfig for one media type. params, wsUrl and the
         * selected STUN and TURN lists must be non-null, or the !! operators throw
         * NullPointerException. AUDIO picks audioUri, VIDEO picks videoUri, and every other type
         * picks ssUri. SS uses the screen-share server sets and every other type the audio/video
         * sets.
         */
        fun buildRoomConfig(meetingData: MeetingData, name: String, mediaType: MediaType2): RoomConfig {
            val roomConfig = RoomConfig()
            roomConfig.gatewayUrl = meetingData.params?.wsUrl!!
            roomConfig.roomName = when (mediaType) {
                MediaType2.AUDIO -> meetingData.params!!.audioUri
                MediaType2.VIDEO -> meetingData.params!!.videoUri
                else -> meetingData.params!!.ssUri
            }
            roomConfig.userId = meetingData.params!!.clientid
            roomConfig.userName = name
            if (mediaType == MediaType2.SS) {
                roomConfig.primaryIceServers = meetingData.params?.ssStuns?.iceServers!!
                roomConfig.secondaryIceServers = meetingData.params?.ssTurns?.iceServers!!
                val meetingParams = meetingData.params
                // Backup servers are set only when the accelerated set exists, and
                // getMeetingParams and getMeetingAuthParam provide it only when acceleration is
                // enabled. Otherwise backupIceServers keeps RoomConfig's default.
                if (meetingParams?.ssTurnAcclServers != null) {
                    roomConfig.backupIceServers = meetingParams?.ssTurnAcclServers?.iceServers!!
                    // This early return gives the same object as the final return; both branches
                    // end with the same RoomConfig.
                    return roomConfig
                }
            } else {
                roomConfig.primaryIceServers = meetingData.params?.avStuns?.iceServers!!
                roomConfig.secondaryIceServers = meetingData.params?.avTurns?.iceServers!!
                val meetingParams = meetingData.params
                if (meetingParams?.avTurnAcclServers != null) {
                    roomConfig.backupIceServers = meetingParams?.avTurnAcclServers?.iceServers!!
                }
            }
            return roomConfig
        }

        /**
         * Takes the text after the last dot of the signed-in server URL and uses it as the
         * top-level suffix of the fixed feedback host. For a server URL ending in .eu, the suffix
         * is eu. If the URL has no dot, lastIndexOf returns -1 and substring(0) yields the whole
         * URL.
         */
        fun getFeedbackUrl(): String {
            val domainSuffix = UserSession.serverUrl().substring(UserSession.serverUrl().lastIndexOf(".") + 1)
            return "https://mproxy2.$domainSuffix$SUBMIT_FEEDBACK_PATH"
        }

        /**
         * Sends a session rating. For role participant (any letter case) the request goes to the
         * domain resolved from the meeting key; any other role uses the signed-in server URL. Only
         * email and comment are URL-encoded; token and version go in as given, and rating is
         * printed in decimal through %s. The reply is ignored.
         */
        fun submitFeedback(email: String, meetingKey: String, token: String, rating: Int, comment: String, version: String, role: String) {
            val submitFeedback = String.format(
                SESSION_FEEDBACK_URL,
                if (role.equals("participant", ignoreCase = true)) MeetingDomainResolver.getDomain(meetingKey) else UserSession.serverUrl(),
                meetingKey,
                token,
                version,
                rating,
                URLEncoder.encode(email),
                URLEncoder.encode(comment)
            )
            HttpClient.postFormChecked(submitFeedback) { }
        }

        /**
         * Requests the knock status for userName without a knock id and posts the status and
         * knockId; checkKnockStatus later uses that knockId to poll. tokenFromUser fills the
         * base-URL slot of the template, and the resolved meeting domain is used only when
         * tokenFromUser is null. A null or empty reply is logged and no callback is posted.
         */
        fun getKnockStatus(tokenFromUser: String?, zsoid: String, meetingKey: String, userName: String, knockCallback: (String, String) -> Unit) {
            val url = String.format(KNOCK_STATUS_URL, tokenFromUser ?: MeetingDomainResolver.getDomain(meetingKey), zsoid, meetingKey, URLEncoder.encode(userName))
            LogHelper.logVerbose("knock", url)
            HttpClient.getJson(
                url,
                onResponse = { result ->
                    if (!result.isNullOrEmpty() && !result.isNullOrBlank()) {
                        val responseObj = JSONObject(result)
                        val status = HttpClient.getStringOrEmpty(responseObj, "status")
                        // Both values come through HttpClient.getStringOrEmpty and are posted
                        // together even when one of them is missing from the reply.
                        val knockId = HttpClient.getStringOrEmpty(responseObj, "knockId")
                        Handler(Looper.getMainLooper()).post { knockCallback(status, knockId) }
                    } else {
                        ZennonixUtil.sendLogMessage(GroupErrorEvents.ERROR_ON_API_KNOCKURL)
                    }
                }
            )
        }

        /**
         * Exchanges a participant token for media parameters at the current ApiClientHolder domain
         * and posts (MeetingParams, status) to the main looper. Status 150 comes with both success
         * and an empty reply. An error object maps 3013 or 3015 to 153, 4004 to 151, and any other
         * code to 157. The substring error anywhere in the reply text sends it to the error
         * branch.
         */
        fun getMeetingParams(token: String, meetingCallback: (MeetingParams?, Int) -> Unit) {
            val paramsUrl = String.format(AV_PARAM_URL, ApiClientHolder.domain(), token)
            HttpClient.getJson(
                paramsUrl,
                onResponse = { paramsResult ->
                    if (!paramsResult.isNullOrEmpty() && !paramsResult.isNullOrBlank()) {
                        if (paramsResult.contains("error")) {
                            val error = JSONObject(paramsResult).optJSONObject("error")!!
                            HttpClient.getStringOrEmpty(error, "message")
                            when (error.optInt("errorCode")) {
                                3013, 3015 -> Handler(Looper.getMainLooper()).post { meetingCallback(null, 153) }
                                4004 -> Handler(Looper.getMainLooper()).post { meetingCallback(null, 151) }
                                else -> Handler(Looper.getMainLooper()).post { meetingCallback(null, 157) }
                            }
                        } else {
                            LogHelper.logVerbose("getParams", paramsUrl)
                            LogHelper.logVerbose("getParams", paramsResult)
                            val responseObj = JSONObject(paramsResult)
                            val clientId = HttpClient.getStringOrEmpty(responseObj, "clientid")
                            val role = HttpClient.getStringOrEmpty(responseObj, "role")
                            val conferenceCode = HttpClient.getStringOrEmpty(responseObj, "conference_code")
                            val sipPassword = HttpClient.getStringOrEmpty(responseObj, "sip_password")
                            val sipUsername = HttpClient.getStringOrEmpty(responseObj, "sip_username")
                            val audioUri = HttpClient.getStringOrEmpty(responseObj, "audio_uri")
                            val videoUri = HttpClient.getStringOrEmpty(responseObj, "video_uri")
                            val ssUri = HttpClient.getStringOrEmpty(responseObj, "ss_uri")
                            val sipUri = HttpClient.getStringOrEmpty(responseObj, "sip_uri")
                            val sipUrl = HttpClient.getStringOrEmpty(responseObj, "sip_url")
                            val ios = HttpClient.getStringOrEmpty(responseObj, "ios")
                            // optInt yields 0 when pin is absent or not numeric.
                            val pin = responseObj.optInt("pin")

                            // getJSONObject throws JSONException when a block is missing, so every
                            // server block read below, except wmsMobileDomain, is required.
                            val avTurnObj = responseObj.getJSONObject("av_turn_servers")!!
                            val avTurnUsername = HttpClient.getStringOrEmpty(avTurnObj, "username")
                            val avTurnCredential = HttpClient.getStringOrEmpty(avTurnObj, "credential")
                            val avTurnUrls = avTurnObj.getJSONArray("urls")
                            // On a local domain the list stays empty, so the stun filter below has
                            // nothing to remove.
                            val avTurnList = ArrayList<String>()
                            if (!isLocalDomain) {
                                for (i in 0 until avTurnUrls.length()) {
                                    avTurnList.add(avTurnUrls.getString(i))
                                }
                            }
                            // STUN entries are kept out of the TURN list
                            avTurnList.removeAll { it.startsWith("stun") }
                            val avTurnServer = TurnServer(avTurnList, avTurnCredential, avTurnUsername)

                            val ssTurnObj = responseObj.getJSONObject("ss_turn_servers")!!
                            val ssTurnUsername = HttpClient.getStringOrEmpty(ssTurnObj, "username")
                            val ssTurnCredential = HttpClient.getStringOrEmpty(ssTurnObj, "credential")
                            val ssTurnUrls = ssTurnObj.getJSONArray("urls")
                            val ssTurnList = ArrayList<String>()
                            if (!isLocalDomain) {
                                for (i in 0 until ssTurnUrls.length()) {
                                    ssTurnList.add(ssTurnUrls.getString(i))
                                }
                            }
                            // Same filter as for the audio/video TURN list: any URL that starts
                            // with stun, such as stun:host:3478, is removed and the rest are kept.
                            ssTurnList.removeAll { it.startsWith("stun") }
                            val ssTurnServer = TurnServer(ssTurnList, ssTurnCredential, ssTurnUsername)

                            // Unlike the TURN blocks, STUN lists are copied without filtering.
                            val avStunUrls = responseObj.getJSONObject("av_stun_servers").getJSONArray("urls")
                            val avStunList = ArrayList<String>()
                            if (!isLocalDomain) {
                                for (i in 0 until avStunUrls.length()) {
                                    avStunList.add(avStunUrls.getString(i))
                                }
                            }
                            val avStunServer = StunServer(avStunList)

                            val ssStunUrls = responseObj.getJSONObject("ss_stun_servers").getJSONArray("urls")
                            val ssStunList = ArrayList<String>()
                            if (!isLocalDomain) {
                                for (i in 0 until ssStunUrls.length()) {
                                    ssStunList.add(ssStunUrls.getString(i))
                                }
                            }
                            val ssStunServer = StunServer(ssStunList)

                            val avAcclObj = responseObj.getJSONObject("av_turn_accl_servers")!!
                            val avAcclUsername = HttpClient.getStringOrEmpty(avAcclObj, "username")
                            val avAcclCredential = HttpClient.getStringOrEmpty(avAcclObj, "credential")
                            val avAcclUrls = avAcclObj.getJSONArray("urls")
                            val avAcclList = ArrayList<String>()
                            if (!isLocalDomain) {
                                for (i in 0 until avAcclUrls.length()) {
                                    avAcclList.add(avAcclUrls.getString(i))
                                }
                            }
                            // The accelerated TURN lists are not filtered for stun entries, unlike
                            // the plain TURN lists.
                            val avAcclTurnServer = TurnServer(avAcclList, avAcclCredential, avAcclUsername)

                            val ssAcclObj = responseObj.getJSONObject("ss_turn_accl_servers")!!
                            val ssAcclUsername = HttpClient.getStringOrEmpty(ssAcclObj, "username")
                            val ssAcclCredential = HttpClient.getStringOrEmpty(ssAcclObj, "credential")
                            val ssAcclUrls = ssAcclObj.getJSONArray("urls")
                            val ssAcclList = ArrayList<String>()
                            if (!isLocalDomain) {
                                for (i in 0 until ssAcclUrls.length()) {
                                    ssAcclList.add(ssAcclUrls.getString(i))
                                }
                            }
                            val ssAcclTurnServer = TurnServer(ssAcclList, ssAcclCredential, ssAcclUsername)

                            // HttpClient.getBooleanOrFalse reads both control flags used by the
                            // acceleration rule below.
                            val acclControlOrg = HttpClient.getBooleanOrFalse(responseObj, "accl_control_org")
                            val acclControlCountry = HttpClient.getBooleanOrFalse(responseObj, "accl_control_country")
                            // String.toBoolean is true only for true in any letter case; any other
                            // non-empty text, such as yes, gives false.
                            val isIos = if (ios.isNotEmpty()) ios.toBoolean() else false
                            // Counts the raw JSON array, not the filtered list, so on a local
                            // domain acceleration can be enabled with empty server lists. Example:
                            // two accelerated URLs with accl_control_org false and
                            // accl_control_country true enable it; zero URLs disable it whatever
                            // the flags say. The screen-share accelerated set follows the same
                            // flag even if its own array is empty.
                            val acclEnabled = avAcclUrls.length() > 0 && (acclControlOrg || acclControlCountry)
                            val forceTurn = HttpClient.getBooleanOrFalse(responseObj, "force_turn")
                            val webGrid = HttpClient.getStringOrEmpty(responseObj, "webGrid")
                            // Filled only when the reply has a wmsMobileDomain object, otherwise
                            // null; getMeetingAuthParam never reads this block.
                            val wmsMobileDomain = if (responseObj.has("wmsMobileDomain")) {
                                val wmsObj = responseObj.getJSONObject("wmsMobileDomain")!!
                                val wmsDomain = HttpClient.getStringOrEmpty(wmsObj, "domain")
                                val wmsSubdomain = HttpClient.getStringOrEmpty(wmsObj, "subdomain")
                                WmsMobileDomain(wmsDomain, wmsSubdomain)
                            } else {
                                null
                            }
                            val meetingParams = MeetingParams(
                                clientId, role, conferenceCode, sipPassword, isIos, avTurnServer, ssTurnServer,
                                avStunServer, ssStunServer, sipUsername, audioUri, videoUri, ssUri, pin, sipUri, sipUrl,
                                acclEnabled,
                                forceTurn = forceTurn,
                                webGrid = webGrid,
                                avTurnAcclServers = if (acclEnabled) avAcclTurnServer else null,
                                ssTurnAcclServers = if (acclEnabled) ssAcclTurnServer else null,
                                wmsMobileDomain = wmsMobileDomain
                            )
                            // 150 marks success here, but an empty reply also uses it, so callers
                            // check whether the params are null to tell the two apart.
                            Handler(Looper.getMainLooper()).post { meetingCallback(meetingParams, 150) }
                        }
                    } else {
                        ZennonixUtil.sendLogMessage(GroupErrorEvents.ERROR_ON_API_GETPARAMS)
                        Handler(Looper.getMainLooper()).post { meetingCallback(null, 150) }
                    }
                }
            )
        }

        /**
         * Posts the existing token to get a new participant token. The callback is invoked
         * directly from HttpClient's callback, not posted to the main looper. It receives null for
         * an empty reply or any reply containing error; otherwise it receives whatever
         * getStringOrEmpty returns for token.
         */
        fun getParticipantTokenAv(token: String?, tokenCallback: (String?) -> Unit) {
            val ptUrl = String.format(PARTICIPANT_TOKEN_AV_URL, ApiClientHolder.domain(), token)
            HttpClient.postFormChecked(ptUrl) { ptResult ->
                if (!ptResult.isNullOrEmpty() && !ptResult.isNullOrBlank()) {
                    if (ptResult.contains("error")) {
                        val error = JSONObject(ptResult).getJSONObject("error")!!
                        HttpClient.getStringOrEmpty(error, "message")
                        HttpClient.getStringOrEmpty(error, "code")
                        tokenCallback(null)
                    } else {
                        LogHelper.logVerbose("getAnotherToken", ptUrl)
                        LogHelper.logVerbose("getAnotherToken", ptResult)
                        tokenCallback(HttpClient.getStringOrEmpty(JSONObject(ptResult), "token"))
                    }
                } else {
                    ZennonixUtil.sendLogMessage(GroupErrorEvents.ERROR_ON_API_GETANOTHERTOKEN)
                    tokenCallback(null)
                }
            }
        }

        /**
         * The guard keeps hasParticipantToken false when no token was ever stored. Once a token
         * exists, it is blanked to an empty string, and joinMeeting's locked path would then pass
         * that empty string on.
         */
        fun clearParticipantToken() {
            if (::mToken.isInitialized) {
                mToken = ""
            }
        }

        /**
         * Authenticated counterpart of getMeetingParams. It requests parameters at the signed-in
         * server URL, with iamToken passed to HttpClient.fetchJson, and posts MeetingParams or
         * null. It parses the same blocks by the same rules, except that the STUN lists go through
         * parseAvStunServers and no wmsMobileDomain is read. It reports no status code.
         */
        fun getMeetingAuthParam(token: String, iamToken: String, meetingCallback: (MeetingParams?) -> Unit) {
            val authParamUrl = String.format(AUTH_PARAM_URL, UserSession.serverUrl(), token)
            HttpClient.fetchJson(authParamUrl, iamToken) { authParamsResult ->
                if (!authParamsResult.isNullOrEmpty() && !authParamsResult.isNullOrBlank()) {
                    // As in getMeetingParams, the substring error anywhere in the reply text
                    // counts as a failure.
                    if (authParamsResult.contains("error")) {
                        HttpClient.getStringOrEmpty(JSONObject(authParamsResult), "message")
                        Handler(Looper.getMainLooper()).post { meetingCallback(null) }
                    } else {
                        LogHelper.logVerbose("getParams", authParamUrl)
                        LogHelper.logVerbose("getParams", authParamsResult)
                        val responseObj = JSONObject(authParamsResult)
                        val clientId = HttpClient.getStringOrEmpty(responseObj, "clientid")
                        val role = HttpClient.getStringOrEmpty(responseObj, "role")
                        val conferenceCode = HttpClient.getStringOrEmpty(responseObj, "conference_code")
                        val sipPassword = HttpClient.getStringOrEmpty(responseObj, "sip_password")
                        val sipUsername = HttpClient.getStringOrEmpty(responseObj, "sip_username")
                        val audioUri = HttpClient.getStringOrEmpty(responseObj, "audio_uri")
                        val videoUri = HttpClient.getStringOrEmpty(responseObj, "video_uri")
                        val ssUri = HttpClient.getStringOrEmpty(responseObj, "ss_uri")
                        val sipUri = HttpClient.getStringOrEmpty(responseObj, "sip_uri")
                        val sipUrl = HttpClient.getStringOrEmpty(responseObj, "sip_url")
                        val ios = HttpClient.getStringOrEmpty(responseObj, "ios")
                        val pin = responseObj.optInt("pin")

                        val avTurnObj = responseObj.getJSONObject("av_turn_servers")!!
                        val avTurnUsername = HttpClient.getStringOrEmpty(avTurnObj, "username")
                        val avTurnCredential = HttpClient.getStringOrEmpty(avTurnObj, "credential")
                        val avTurnUrls = avTurnObj.getJSONArray("urls")
                        val avTurnList = ArrayList<String>()
                        if (!isLocalDomain) {
                            for (i in 0 until avTurnUrls.length()) {
                                avTurnList.add(avTurnUrls.getString(i))
                            }
                        }
                        // STUN entries are kept out of the TURN list
                        avTurnList.removeAll { it.startsWith("stun") }
                        val avTurnServer = TurnServer(avTurnList, avTurnCredential, avTurnUsername)

                        val ssTurnObj = responseObj.getJSONObject("ss_turn_servers")!!
                        val ssTurnUsername = HttpClient.getStringOrEmpty(ssTurnObj, "username")
                        val ssTurnCredential = HttpClient.getStringOrEmpty(ssTurnObj, "credential")
                        val ssTurnUrls = ssTurnObj.getJSONArray("urls")
                        val ssTurnList = ArrayList<String>()
                        if (!isLocalDomain) {
                            for (i in 0 until ssTurnUrls.length()) {
                                ssTurnList.add(ssTurnUrls.getString(i))
                            }
                        }
                        ssTurnList.removeAll { it.startsWith("stun") }
                        val ssTurnServer = TurnServer(ssTurnList, ssTurnCredential, ssTurnUsername)

                        // Both STUN blocks must exist; parseAvStunServers throws JSONException for
                        // a missing urls array, and getJSONObject for a missing block.
                        val avStunServer = parseAvStunServers(responseObj.getJSONObject("av_stun_servers")!!)
                        val ssStunServer = parseAvStunServers(responseObj.getJSONObject("ss_stun_servers")!!)

                        val avAcclObj = responseObj.getJSONObject("av_turn_accl_servers")!!
                        val avAcclUsername = HttpClient.getStringOrEmpty(avAcclObj, "username")
                        val avAcclCredential = HttpClient.getStringOrEmpty(avAcclObj, "credential")
                        val avAcclUrls = avAcclObj.getJSONArray("urls")
                        val avAcclList = ArrayList<String>()
                        if (!isLocalDomain) {
                            for (i in 0 until avAcclUrls.length()) {
                                avAcclList.add(avAcclUrls.getString(i))
                            }
                        }
                        val avAcclTurnServer = TurnServer(avAcclList, avAcclCredential, avAcclUsername)

                        val ssAcclObj = responseObj.getJSONObject("ss_turn_accl_servers")!!
                        val ssAcclUsername = HttpClient.getStringOrEmpty(ssAcclObj, "username")
                        val ssAcclCredential = HttpClient.getStringOrEmpty(ssAcclObj, "credential")
                        val ssAcclUrls = ssAcclObj.getJSONArray("urls")
                        val ssAcclList = ArrayList<String>()
                        if (!isLocalDomain) {
                            for (i in 0 until ssAcclUrls.length()) {
                                ssAcclList.add(ssAcclUrls.getString(i))
                            }
                        }
                        val ssAcclTurnServer = TurnServer(ssAcclList, ssAcclCredential, ssAcclUsername)

                        val acclControlOrg = HttpClient.getBooleanOrFalse(responseObj, "accl_control_org")
                        val acclControlCountry = HttpClient.getBooleanOrFalse(responseObj, "accl_control_country")
                        val isIos = if (ios.isNotEmpty()) ios.toBoolean() else false
                        val webGrid = HttpClient.getStringOrEmpty(responseObj, "webGrid")
                        val forceTurn = HttpClient.getBooleanOrFalse(responseObj, "force_turn")
                        // Same rule as in getMeetingParams: the raw accelerated array must be
                        // non-empty and at least one control flag must be true.
                        val acclEnabled = avAcclUrls.length() > 0 && (acclControlOrg || acclControlCountry)
                        val meetingParams = MeetingParams(
                            clientId, role, conferenceCode, sipPassword, isIos, avTurnServer, ssTurnServer,
                            avStunServer, ssStunServer, sipUsername, audioUri, videoUri, ssUri, pin, sipUri, sipUrl,
                            acclEnabled,
                            forceTurn = forceTurn,
                            webGrid = webGrid,
                            avTurnAcclServers = if (acclEnabled) avAcclTurnServer else null,
                            ssTurnAcclServers = if (acclEnabled) ssAcclTurnServer else null
                        )
                        Handler(Looper.getMainLooper()).post { meetingCallback(meetingParams) }
                    }
                } else {
                    Handler(Looper.getMainLooper()).post { meetingCallback(null) }
                }
            }
        }

        /**
         * Requests a participant token for confId and an email; the second parameter, named
         * meetingkey, is where joinMeeting passes the email, and it is URL-encoded. A stored
         * t_param is appended as &t= without encoding. The callback runs directly from
         * HttpClient's callback and receives null only for an empty reply.
         */
        private fun getTokenTest(confId: String?, meetingkey: String?, callback: (String?) -> Unit) {
            val endodedEmailId = URLEncoder.encode(meetingkey)
            var ptUrl = String.format(
                PARTICIPANT_TOKEN_EMAIL_URL,
                ApiClientHolder.domain(),
                confId,
                endodedEmailId
            )

            // t_param is written by verifyPassword and by the meeting lookups when they carry an
            // encrypted password; when none was stored, no t parameter is added.
            val tArg = PreferenceStore.getNullableString("t_param", null)
            if (tArg != null) {
                ptUrl = "$ptUrl&t=$tArg"
            }

            HttpClient.postFormChecked(ptUrl) { ptResult ->
                if (!ptResult.isNullOrEmpty() && !ptResult.isNullOrBlank()) {
                    LogHelper.logVerbose("getToken", ptUrl)
                    LogHelper.logVerbose("getToken", ptResult)
                    // A reply without a token field still reaches the callback, with whatever
                    // getStringOrEmpty returns.
                    callback(HttpClient.getStringOrEmpty(JSONObject(ptResult), "token"))
                } else {
                    ZennonixUtil.sendLogMessage(GroupErrorEvents.ERROR_ON_API_PARTICIPANTTOKEN)
                    callback(null)
                }
            }
        }

        private fun getPresenterToken(confId: String?, iamToken: String?, callback: (String?) -> Unit) {
            fetchPresenterToken(
                String.format(PRESENTER_TOKEN_CALL_URL, UserSession.serverUrl(), confId),
                iamToken,
                0
            ) { callback(it) }
        }

        private fun fetchPresenterToken(url: String, iamToken: String?, retryCount: Int, callback: (String?) -> Unit) {
            var attempt = retryCount
            HttpClient.getJsonWithToken(url, iamToken) { tokenResult ->
                if (tokenResult != null) {
                    LogHelper.logVerbose("getToken", url)
                    LogHelper.logVerbose("getToken", tokenResult)
                    try {
                        attempt++
                        callback(HttpClient.getStringOrEmpty(JSONObject(tokenResult), "token"))
                    } catch (e: Exception) {
                        ZennonixUtil.sendLogMessage(GroupErrorEvents.ERROR_FETCHING_PRESENTER_TOKEN)
                        // Back off by two seconds per attempt, at most ten seconds
                        val delay = attempt * 2 * 1000L
                        // Example: attempt 3 gives 6000 ms; attempt 6 would give 12000 ms, which
                        // is capped to 10000 ms.
                        val retryDelay = if (delay > 10000L) 10000L else delay
                        Handler(Looper.getMainLooper()).postDelayed({
                            fetchPresenterToken(url, iamToken, attempt, callback)
                        }, retryDelay)
                    }
                }
                if (tokenResult == null) {
                    callback(null)
                }
            }
        }

        /**
         * Requests a webinar participant token using the register key stored under
         * MeetingPrefs.registerKey. Without a stored key, it calls back (null, null, null)
         * immediately and synchronously. Error 4018 stores the server message as
         * webinar_join_error_message and returns the LOGIN_MANDATED marker; other errors and empty
         * replies give nulls. The callback is not posted to the main looper.
         */
        private fun getWebinarToken(sessionId: String, domainUrl: String, callback: (String?, String?, String?) -> Unit) {
            val registerKey = PreferenceStore.getNullableString(MeetingPrefs.registerKey, null)
            if (registerKey != null) {
                val tokenUrl = String.format(WEBINAR_PARTICIPANT_TOKEN_URL, ApiClientHolder.domain(), sessionId, registerKey)
                HttpClient.postFormChecked(tokenUrl) { tokenResult ->
                    if (!tokenResult.isNullOrEmpty() && !tokenResult.isNullOrBlank()) {
                        if (tokenResult.contains("error")) {
                            val error = JSONObject(tokenResult).getJSONObject("error")!!
                            HttpClient.getStringOrEmpty(error, "key")
                            val errorCode = error.optInt("errorCode")
                            val message = HttpClient.getStringOrEmpty(error, "message")
                            if (errorCode == 4018) {
                                PreferenceStore.putString("webinar_join_error_message", message)
                                callback("LOGIN_MANDATED", null, null)
                            } else {
                                callback(null, null, null)
                            }
                        } else {
                            LogHelper.logVerbose("getTokenWebinar", tokenUrl)
                            LogHelper.logVerbose("getTokenWebinar", tokenResult)
                            // tokenDetails must be present on a reply without error; getJSONObject
                            // throws JSONException otherwise.
                            val tokenDetails = JSONObject(tokenResult).getJSONObject("tokenDetails")!!
                            callback(
                                HttpClient.getStringOrEmpty(tokenDetails, "token"),
                                if (tokenResult.contains("wmsUserId")) HttpClient.getStringOrEmpty(tokenDetails, "wmsUserId") else null,
                                if (tokenResult.contains("guestAccessToken")) HttpClient.getStringOrEmpty(tokenDetails, "guestAccessToken") else null
                            )
                        }
                    } else {
                        ZennonixUtil.sendLogMessage(GroupErrorEvents.ERROR_ON_API_GETWEBINARTTOKEN)
                        callback(null, null, null)
                    }
                }
                // This return stops control from reaching the call below, which would otherwise
                // answer a second time with nulls.
                return
            }
            callback(null, null, null)
        }

        /**
         * Fetches the question list for the joined meeting, using the key and token in
         * meetingDataLocal, which must already be set, and optionally scoped to instanceId. The
         * list is decoded through a TypeToken, so Gson builds Question objects rather than untyped
         * maps. The callback runs directly from HttpClient's callback; an empty reply is only
         * logged and gets no callback.
         */
        fun getQuestions(instanceId: String?, questionsReceivedCallback: (ArrayList<Question>) -> Unit) {
            val accessToken = meetingDataLocal.token
            val meetingKey = meetingDataLocal.meetingKey
            val getQuestionsUrlWithoutInstanceId = String.format(QUESTION_URL, ApiClientHolder.domain(), meetingKey, accessToken)
            var getQuestionsUrl = getQuestionsUrlWithoutInstanceId

            if (!instanceId.isNullOrEmpty()) {
                getQuestionsUrl = String.format(QUESTION_INSTANCE_URL, ApiClientHolder.domain(), meetingKey, accessToken, instanceId)
            }
            HttpClient.getJson(
                getQuestionsUrl,
                onResponse = { getQuestionsResult ->
                    if (!getQuestionsResult.isNullOrEmpty() && !getQuestionsResult.isNullOrBlank()) {
                        // getJSONArray throws JSONException if the reply has no question array.
                        val questionsJson = JSONObject(getQuestionsResult).getJSONArray("question")
                        val gson = Gson()
                        val questionList: ArrayList<Question> = gson.fromJson(questionsJson.toString(), object : TypeToken<ArrayList<Question>>() {}.type)
                        questionsReceivedCallback(questionList)
                    } else {
                        ZennonixUtil.sendLogMessage(GroupErrorEvents.ERROR_ON_API_GETQUESTION)
                    }
                }
            )
        }

        /**
         * Sends the question text as the JSON request body for the joined meeting and does nothing
         * when no meeting was joined. The value named accessToken holds the meeting key and fills
         * the key slot of the URL. A non-empty reply is passed back raw; an empty one is logged
         * and passed back as null, directly from HttpClient's callback.
         */
        fun submitQuestion(instanceId: String?, question: String, submitQuestionCallback: (String?) -> Unit) {
            if (::meetingDataLocal.isInitialized) {
                val accessToken = meetingDataLocal.meetingKey
                val url = String.format(QUESTION_BASE_URL, ApiClientHolder.domain(), accessToken)
                val finalUrl = if (!instanceId.isNullOrEmpty()) {
                    String.format(QUESTION_INSTANCE_ONLY_URL, ApiClientHolder.domain(), accessToken, instanceId)
                } else {
                    url
                }
                HttpClient.postJsonStrict(finalUrl, question) { sendQuestionResult ->
                    if (!sendQuestionResult.isNullOrEmpty() && !sendQuestionResult.isNullOrBlank()) {
                        submitQuestionCallback(sendQuestionResult)
                    } else {
                        ZennonixUtil.sendLogMessage(GroupErrorEvents.ERROR_ON_API_SUBMIT_QUESTION)
                        submitQuestionCallback(null)
                    }
                }
            }
        }

        /**
         * Fetches one question by id for the joined meeting, reading the token and key from
         * meetingDataLocal, which must already be set. iamTokenFromUser fills the base-URL slot of
         * the template. A non-empty reply reaches message as a JSONObject directly from
         * HttpClient's callback; an empty one is only logged.
         */
        fun getQuestionDetail(questionID: String?, instanceId: String?, iamTokenFromUser: String?, message: (JSONObject) -> Unit) {
            val accessToken = meetingDataLocal.token
            val meetingKey = meetingDataLocal.meetingKey

            val questiondetailUrlWithoutInstanceId = String.format(QUESTION_DETAIL_URL, iamTokenFromUser, meetingKey, questionID, accessToken)
            var questiondetailUrl = questiondetailUrlWithoutInstanceId

            if (!instanceId.isNullOrEmpty()) {
                questiondetailUrl = String.format(QUESTION_DETAIL_INSTANCE_URL, iamTokenFromUser, meetingKey, questionID, accessToken, instanceId)
            }

            HttpClient.getJson(
                questiondetailUrl,
                onResponse = { response ->
                    if (!response.isNullOrEmpty() && !response.isNullOrBlank()) {
                        message(JSONObject(response))
                    } else {
                        ZennonixUtil.sendLogMessage(GroupErrorEvents.ERROR_ON_API_GETQUESTION)
                    }
                }
            )
        }

        /**
         * Asks the server to regenerate the captcha for digest and posts the new digest, which
         * getDomainUrlFromCaptcha can then load as an image. A reply without a digest field posts
         * nothing; an empty reply is logged and posts null.
         */
        fun generateNewCaptcha(domainUrl: String, digest: String?, newCaptchaCallback: (String?) -> Unit) {
            val generateCaptchaUrl = String.format(GENERATE_CAPTCHA_URL, domainUrl, digest)
            HttpClient.getJson(
                generateCaptchaUrl,
                onResponse = { captchaResult ->
                    if (!captchaResult.isNullOrEmpty() && !captchaResult.isNullOrBlank()) {
                        val responseObj = JSONObject(captchaResult)
                        if (responseObj.has("digest")) {
                            Handler(Looper.getMainLooper()).post { newCaptchaCallback(responseObj.getString("digest")) }
                        }
                    } else {
                        ZennonixUtil.sendLogMessage(GroupErrorEvents.ERROR_ON_API_GENERATECAPTCHA)
                        Handler(Looper.getMainLooper()).post { newCaptchaCallback(null) }
                    }
                }
            )
        }

        /**
         * Posts the country, public IP and region read from the reply for key at baseUrl, each
         * through getStringOrEmpty. An empty reply is only logged, with no callback.
         */
        fun getCountryDetails(baseUrl: String, key: String, countryDetailsCallback: (String, String, String) -> Unit) {
            val countryDetailsUrl = String.format(COUNTRY_DETAILS_URL, baseUrl, key)
            HttpClient.getJson(
                countryDetailsUrl,
                onResponse = { countryDetailsResult ->
                    if (!countryDetailsResult.isNullOrEmpty() && !countryDetailsResult.isNullOrBlank()) {
                        val responseObj = JSONObject(countryDetailsResult)

                        val country = HttpClient.getStringOrEmpty(responseObj, "country")
                        val publicIp = HttpClient.getStringOrEmpty(responseObj, "ipAddress")
                        val region = HttpClient.getStringOrEmpty(responseObj, "region")

                        Handler(Looper.getMainLooper()).post { countryDetailsCallback(country, publicIp, region) }
                    } else {
                        ZennonixUtil.sendLogMessage(GroupErrorEvents.ERROR_ON_API_COUNTRYDETAILS)
                    }
                }
            )
        }

        /**
         * Uses the Retrofit meeting API instead of HttpClient. The callback receives the JSON body
         * as text or null.
         */
        fun getUserSettings(
            zuid: String,
            userSettingCallback: (String?) -> Unit,
        ) {
            UserSession.meetingApi().getUserSettings(zuid, true)
                .enqueue(object : Callback<JsonElement> {
                    override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                        // The body is null for non-success responses. Transport failures also
                        // report null.
                        userSettingCallback(response.body()?.toString())
                    }

                    override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                        userSettingCallback(null)
                    }
                })
        }

    }

}
