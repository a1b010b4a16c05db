/*
 * Turns a key or link typed by the user into a meeting-details fetch and routes the result to the
 * caller or to auto-join polling. joinFromUrl picks a key, session id, host flag and domain from
 * the input's shape and hands them to joinByKey, which checks key length and connectivity before
 * fetching. The result reaches handleMeetingDetails. It dismisses the shared loading dialog, then
 * sets an error on the text field, posts the webinar callback to the main looper, shows the
 * auto-join prompt, or passes the key to AutoJoinWebinarHelper. The dialog, its owning activity
 * and the pending callback live in this object, shared by all callers.
 */
package app.webinar.notification

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.meeting.MyApplication
import com.zoho.meeting.R
import com.zoho.meeting.data.MeetingDetails
import app.binding.LoadingLayoutBinding
import app.util3.AppUtils
import app.util3.ZennonixUtil
import app.util3.MeetingApiUtils
import app.util3.NetworkUtils2
import autojoin.JoinResultCodes
import app.util3.ZVPUtils
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

object MeetingJoiner {
    private val app = MyApplication.getInstance()

    /**
     * Holds the webinar callback while the auto-join prompt is up; the prompt's last lambda sets
     * it back to null.
     */
    var detailsCallback: ((MeetingDetails) -> Unit)? = null
    var dialog: AlertDialog? = null
    /**
     * The activity the current dialog was built with, compared by identity so a different activity
     * gets a fresh dialog.
     */
    private var dialogOwner: Activity? = null

    fun joinFromUrl(
        activity: Activity,
        url: String,
        text_layout: TextInputLayout,
        joinType: (type: Int, key: String) -> Unit
    ) {
        // Empty input is rejected before the loading dialog appears, so no dismiss is needed here.
        if (url.isEmpty()) {
            text_layout.error = activity.getString(R.string.enter_meeting_url)
            return
        }

        showLoading(activity, true)

        // A purely numeric entry is used as the key itself. joinByKey rejects it unless it has 10
        // to 12 digits, and on success the caller receives directRegistrationCode with the typed
        // text, not the key from the details.
        if (AppUtils.isNumeric(url)) {
            joinByKey(
                activity,
                text_layout,
                url,
                null,
                false,
                null,
                { meetingdetails ->
                    ignoreMeetingDetails(
                        meetingdetails
                    )
                },
                { meetingdetails ->
                    notifyStringKey(
                        joinType,
                        key = url,
                        meetingdetails
                    )
                }
            )
            return
        }

        // Every rejection below dismisses the loading dialog before setting the error, so the
        // dialog is not left on screen.
        if (!(url.startsWith("https") || url.startsWith("http")) || url.isEmpty()) {
            showLoading(activity, false)
            text_layout.error = activity.getString(R.string.invalid_url)
            return
        }

        // toHttpUrlOrNull gives null for text that does not parse as an http or https URL.
        val meeting_info = url.toHttpUrlOrNull()
        if (meeting_info == null || meeting_info.host == null) {
            showLoading(activity, false)
            text_layout.error = activity.getString(R.string.invalid_url)
            return
        }

        // Each parameter is null when absent; the branches below test path segments in order and
        // the first match wins.
        val session_id = meeting_info.queryParameter("sessionId")
        val register_key = meeting_info.queryParameter("registerKey")
        val uname = meeting_info.queryParameter("uname")
        val key = meeting_info.queryParameter("key")
        val digest = meeting_info.queryParameter("digest")

        // A joinWebinar path needs both key and digest; the digest is only checked for presence
        // and is not sent with the fetch.
        if (meeting_info.pathSegments.contains("joinWebinar") && key != null && digest != null) {
            joinByKey(
                activity,
                text_layout,
                key.toString(),
                null,
                false,
                null,
                { meetingdetails ->
                    ignoreMeetingDetails(
                        meetingdetails
                    )
                },
                { meetingdetails ->
                    notifyJoinWebinar(
                        joinType,
                        meetingdetails
                    )
                }
            )
        } else if (meeting_info.pathSegments.contains("register") &&
            meeting_info.pathSegments.contains("join") &&
            session_id != null &&
            register_key != null &&
            uname != null
        ) {
            // A path containing both register and join, with sessionId, registerKey and uname
            // present, fetches by the session id used as the key.
            joinByKey(
                activity,
                text_layout,
                session_id.toString(),
                null,
                false,
                null,
                { meetingdetails ->
                    ignoreMeetingDetails(
                        meetingdetails
                    )
                },
                { meetingdetails ->
                    notifyRegisterJoin(
                        joinType,
                        meetingdetails
                    )
                }
            )
        } else if (meeting_info.pathSegments.contains("directRegistration")) {
            // A directRegistration link without a key cannot be fetched, so it is rejected.
            if (key == null) {
                showLoading(activity, false)
                text_layout.error = activity.getString(R.string.invalid_url)
                return
            }
            joinByKey(
                activity,
                text_layout,
                key.toString(),
                null,
                false,
                null,
                { meetingdetails ->
                    ignoreMeetingDetails(
                        meetingdetails
                    )
                },
                { meetingdetails ->
                    notifyDirectRegistration(
                        joinType,
                        meetingdetails
                    )
                }
            )
        } else if (meeting_info.pathSegments.contains("webinar-start") ||
            meeting_info.pathSegments.contains("meeting-start")
        ) {
            // Start links are refused with a message telling the user to join rather than start.
            showLoading(activity, false)
            text_layout.error = activity.getString(R.string.override_start_to_join)
        } else if (meeting_info.pathSegments.size == 1 &&
            !(meeting_info.pathSegments.contains("register") && session_id != null)
        ) {
            // A single path segment is sent as the session id in host mode, with key possibly
            // null. The domain keeps the scheme and replaces every "live." in the host with
            // "webinar.". A lone register segment with a sessionId is excluded here and handled by
            // the next branch.
            joinByKey(
                activity,
                text_layout,
                key,
                meeting_info.pathSegments.getOrNull(0),
                true,
                "${meeting_info.scheme}://${meeting_info.host?.replace("live.", "webinar.")}",
                { meetingdetails ->
                    ignoreMeetingDetails(
                        meetingdetails
                    )
                },
                { meetingdetails ->
                    notifyMeetingKey(
                        joinType,
                        meetingdetails
                    )
                }
            )
        } else if (meeting_info.pathSegments.contains("register") && session_id != null) {
            // Here the session id is sent as the key, and the domain is the link's own scheme and
            // host unchanged.
            joinByKey(
                activity,
                text_layout,
                session_id,
                null,
                false,
                "${meeting_info.scheme}://${meeting_info.host}",
                { meetingdetails ->
                    ignoreMeetingDetails(
                        meetingdetails
                    )
                },
                { meetingdetails ->
                    notifyRegisterKey(
                        joinType,
                        meetingdetails
                    )
                }
            )
        } else {
            // Any other path shape is rejected.
            showLoading(activity, false)
            text_layout.error = activity.getString(R.string.invalid_url)
        }
    }

    // Creates the non-cancelable loading dialog on first use, then shows or dismisses it.
    fun showLoading(act: Activity, isShow: Boolean) {
        // A dialog is tied to the activity it was built from, so it is rebuilt whenever the
        // caller's activity differs from dialogOwner.
        if (dialog == null || dialogOwner !== act) {
            dialogOwner = act
            val builder = AlertDialog.Builder(act)
            val view = LoadingLayoutBinding.inflateWithParent(act.layoutInflater, null, false)
            view.loadingTextview.text = "Loading"
            builder.setView(view.root)
            builder.setCancelable(false)
            dialog = builder.create()
        }
        // Shows only when the activity is alive and the dialog is not already showing; a show
        // request for a finishing or destroyed activity does nothing.
        if (!act.isFinishing && isShow && dialog?.isShowing != true && dialog != null && !act.isDestroyed) {
            act.runOnUiThread { dialog?.show() }
        } else if (!isShow) {
            dialog?.dismiss()
        }
    }

    private fun handleMeetingDetails(
        act: Activity,
        isHost: Boolean?,
        join_layout: TextInputLayout,
        isWebinarCallback: ((meetingDetails: MeetingDetails) -> Unit),
        key: String?,
        meetingDetails: MeetingDetails?
    ) {
        // The loading dialog is dismissed first, whatever the outcome.
        showLoading(act, false)

        if (meetingDetails != null) {
            // Host mode accepts only webinars; type is compared against "webinar" and "Webinar"
            // only. For other types, INVALID_KEY or a null status gives the invalid-URL error, and
            // anything else gives the unsupported-for-host error.
            if (isHost == true) {
                if (meetingDetails.type != "webinar" &&
                    meetingDetails.type != "Webinar"
                ) {
                    if (meetingDetails.status == "INVALID_KEY" || meetingDetails.status == null) {
                        join_layout.error =
                            act.getString(R.string.invalid_url)
                    } else {
                        join_layout.error =
                            act.getString(R.string.unsupported_for_host)
                    }
                } else {
                    // The callback is posted to the main looper and wrapped so that an exception
                    // thrown in it is recorded instead of propagating.
                    Handler(Looper.getMainLooper()).post {
                        safeInvokeDetails(isWebinarCallback, meetingDetails)
                    }
                }
            } else if (meetingDetails.status == "STARTED") {
                if (meetingDetails.type == "meeting" ||
                    meetingDetails.type == "Meeting"
                ) {
                    join_layout.error = act.getString(R.string.unsupported_for_host)
                } else if (meetingDetails.type == "webinar" ||
                    meetingDetails.type == "Webinar"
                ) {
                    Handler(Looper.getMainLooper()).post {
                        safeInvokeStarted(isWebinarCallback, meetingDetails)
                    }
                } else {
                    join_layout.error = act.getString(R.string.invalid_url)
                }
            } else {
                // Any other non-null status apart from INVALID_KEY counts as not started yet. The
                // callback is stored first so it is available while the prompt is open.
                if (meetingDetails.status != "INVALID_KEY" && meetingDetails.status != null) {
                    detailsCallback = isWebinarCallback
                    if (ZennonixUtil.isCanAllowAutoJoin()) {
                        // The flag passed by the prompt reaches safeInvokeAsync; the final lambda
                        // clears detailsCallback when the prompt is done.
                        ZVPUtils.showAutoJoinPrompt(
                            act,
                            meetingDetails,
                            { flag ->
                                safeInvokeAsync(
                                    isWebinarCallback,
                                    meetingDetails,
                                    flag
                                )
                            }
                        ) { detailsCallback = null }
                    } else if (key != null) {
                        // Without the prompt, polling starts on the same key that was fetched;
                        // when key is null neither step runs and no error is shown.
                        AutoJoinWebinarHelper.getInstance().updateKey(key = key)
                    }
                } else {
                    join_layout.error = act.getString(R.string.invalid_url)
                }
            }
        } else {
            // A null result, such as from a failed fetch, is shown as an invalid meeting key.
            join_layout.error = act.getString(R.string.invalid_meeting_key)
        }
    }

    private fun ignoreMeetingDetails(it: MeetingDetails) { }

    /**
     * Each notify method reports a link kind through a JoinResultCodes value together with the key
     * from the fetched details; this one and notifyDirectRegistration both use
     * directRegistrationCode.
     */
    private fun notifyMeetingKey(
        joinType: (
            type: Int, key: String
        ) -> Unit,
        it: MeetingDetails
    ) {
        joinType.invoke(JoinResultCodes.UrlTypes.directRegistrationCode, it.meetingKey)
    }

    private fun notifyJoinWebinar(
        joinType: (
            type: Int, key: String
        ) -> Unit,
        it: MeetingDetails
    ) {
        joinType.invoke(JoinResultCodes.UrlTypes.coorgCode, it.meetingKey)
    }

    private fun notifyRegisterKey(
        joinType: (
            type: Int, key: String
        ) -> Unit,
        it: MeetingDetails
    ) {
        joinType.invoke(JoinResultCodes.UrlTypes.unregisteredCode, it.meetingKey)
    }

    private fun notifyRegisterJoin(
        joinType: (
            type: Int, key: String
        ) -> Unit,
        it: MeetingDetails
    ) {
        joinType.invoke(JoinResultCodes.UrlTypes.registeredCode, it.meetingKey)
    }

    private fun notifyDirectRegistration(
        joinType: (
            type: Int, key: String
        ) -> Unit,
        it: MeetingDetails
    ) {
        joinType.invoke(JoinResultCodes.UrlTypes.directRegistrationCode, it.meetingKey)
    }

    private fun notifyStringKey(
        joinType: (
            type: Int, key: String
        ) -> Unit,
        key: String,
        it: MeetingDetails
    ) {
        // Unlike the other notify methods, this reports the typed key rather than the key in the
        // details.
        joinType.invoke(JoinResultCodes.UrlTypes.directRegistrationCode, key)
    }

    fun joinByKey(
        activity: Activity,
        text_layout: TextInputLayout,
        key: String? = null,
        sessionId: String? = null,
        isHost: Boolean? = false,
        domain: String? = null,
        isMeetingCallback: ((meetingDetails: MeetingDetails) -> Unit),
        isWebinarCallback: ((meetingDetails: MeetingDetails) -> Unit)
    ) {
        // The length rule applies only to numeric keys: 123456789 (9 digits) is rejected, 10 to 12
        // digits pass, and null or non-numeric keys skip the check.
        if (key != null && AppUtils.isNumeric(key) && (key.length < 10 || key.length > 12)) {
            showLoading(activity, false)
            text_layout.error = activity.getString(R.string.invalid_url)
            return
        }

        // A network state of 0 is shown as no internet connection, and no fetch is made.
        if (NetworkUtils2.currentNetworkState() == 0) {
            showLoading(activity, false)
            text_layout.error = activity.getString(R.string.no_internet_connection)
            return
        }

        // The same key is passed through to handleMeetingDetails, so a webinar that has not
        // started can be polled by that key.
        MeetingApiUtils.fetchMeetingDetails(
            key,
            sessionId,
            isHost,
            null,
            null,
            domain,
            false,
            { meetingDetails ->
                handleMeetingDetails(
                    activity,
                    isHost,
                    text_layout,
                    isWebinarCallback,
                    key,
                    meetingDetails
                )
            },
            null
        )
    }

    private fun safeInvokeDetails(
        callback: (MeetingDetails) -> Unit,
        details: MeetingDetails
    ) {
        // Catches any Throwable from the callback, prints it and records it as a non-fatal, so the
        // posted task ends normally.
        try {
            callback(details)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            ZennonixNonFatals.recordThrowable(throwable)
        }
    }

    private fun safeInvokeAsync(
        callback: (MeetingDetails) -> Unit,
        details: MeetingDetails,
        isAutoJoin: Boolean
    ) {
        // Same guard as safeInvokeDetails, used for the callback invoked from the auto-join
        // prompt.
        try {
            callback(details)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            ZennonixNonFatals.recordThrowable(throwable)
        }
    }

    private fun safeInvokeStarted(
        callback: (MeetingDetails) -> Unit,
        details: MeetingDetails
    ) {
        // Same guard as safeInvokeDetails, used for the callback of a webinar that has already
        // started.
        try {
            callback(details)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            ZennonixNonFatals.recordThrowable(throwable)
        }
    }
}
