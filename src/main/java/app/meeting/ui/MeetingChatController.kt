/*
 * Holds meeting-screen state (chat messages, camera and hand-raise flags, chat identifiers, the
 * ixvaLor list) and turns view clicks into string or MenuActions events sent through
 * java.util.Observable, so observers decide what to show. joinCliqChat runs a two-step
 * asynchronous handshake. The first call returns a guest path and entity key, and the path is
 * joined to the API base URL and handed to fetchGuestUrl. That second call fills the ChatSdk
 * fields, chatId and chatTitle, then reports cliqChatEnabled or cliqChatDisabled. fetchIxvaLorList
 * loads its list on its own and stores the body for getIxvaLorList.
 */
package app.meeting.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.PopupWindow
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.analytics.ZennonixEvents
import app.analytics.EventTracker
import app.chatsdk.ChatSdk
import app.feedback.ToastUtils
import app.util3.ZennonixUtil
import app.util3.LogHelper
import app.util3.MeetingConstants.MenuActions
import app.util3.MonitoringUtils
import app.util3.NetworkUtils2
import app.util3.ParticipantManager
import auth.ApiClientHolder
import com.zoho.meeting.AppResources
import com.zoho.meeting.data.Chat
import com.zoho.meeting.data.CliqChatResponse
import com.zoho.meeting.data.IxvaLorListResponse
import com.zoho.meeting.data.GuestUrlResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sharedpreference.PreferenceStore
import java.util.Observable

class MeetingChatController : Observable() {
    private val tag = MeetingChatController::class.java.simpleName
    /**
     * Mutable backing list: getChatMessages hands out this same instance and setChatMessages swaps
     * in the caller's list, so callers share one list rather than getting separate ones.
     */
    private var chatMessages: ArrayList<Chat> = ArrayList<Chat>()

    /**
     * Tracks which camera is active; onCameraSwitchClick flips it and notifies, while
     * setFrontCamera only sets it.
     */
    private var frontCamera = true

    private var handRaised = false

    /**
     * Set only by a fetchGuestUrl response that passes the guest checks; null before that, and an
     * empty string if that response carried no chat id.
     */
    private var chatId: String? = null
    private var chatTitle: String? = null

    /**
     * Last body received by fetchIxvaLorList; null until a response arrives, and set back to null
     * by a response that has no body.
     */
    private var ixvaLorList: IxvaLorListResponse? = null

    private var popupWindow: PopupWindow? = null

    fun createEmptyList(): ArrayList<String?> {
        return ArrayList<String?>()
    }

    fun getChatId(): String? = chatId

    fun getChatMessages(): ArrayList<Chat> = chatMessages

    fun getChatTitle(): String? = chatTitle

    fun getIxvaLorList(): IxvaLorListResponse? = ixvaLorList

    fun isHandRaised(): Boolean = handRaised

    fun isFrontCamera(): Boolean = frontCamera

    fun setFrontCamera(g: Boolean) {
        frontCamera = g
    }

    fun setHandRaised(h: Boolean) {
        handRaised = h
    }

    fun reset() {

    }

    fun addChatMessage(chatObj: Chat) {
        chatMessages.add(chatObj)
    }

    fun setChatMessages(chatList: ArrayList<Chat>) {
        chatMessages = chatList
    }

    fun onNoOpClick(view: View) {

    }

    fun onExitClick(view: View) {
        // java.util.Observable delivers notifyObservers only while the changed flag is set, so
        // every event here calls setChanged first; the flag is cleared once observers have been
        // notified.
        setChanged()
        notifyObservers("SHOW_EXIT_DIALOG")
    }

    fun onParticipantsClick(view: View) {
        setChanged()
        notifyObservers("SHOW_PARTICIPANT_DIALOG")
    }

    fun onChatClick(view: View) {
        setChanged()
        // Some events are MenuActions names rather than literal strings, so observers have to
        // match both kinds of argument.
        notifyObservers(MenuActions.MenuActionNames.CHAT)
    }

    fun onShowInfoClick(view: View) {
        setChanged()
        notifyObservers("SHOW_INFO_DIALOG")
        LogHelper.logVerbose("showInfoDialog" , "init 0")
    }

    fun onHandClick(view: View) {
        setChanged()
        notifyObservers("HAND_CLICKED")
    }

    fun onScreenShareClick(view: View) {
        setChanged()
        notifyObservers("SCREEN_SHARE")
    }

    fun onLeaveClick(view: View) {
        setChanged()
        notifyObservers(MenuActions.MenuActionNames.LEAVE)
    }

    fun onPollClick(view: View) {
        setChanged()
        notifyObservers("MEETING_POLL_DIALOG")
    }

    fun onMicClick(view: View) {
        setChanged()
        notifyObservers("MIC_CLICKED")
    }

    fun onFrontCameraClick(view: View) {
        setChanged()
        notifyObservers("FRONT_CAMERA_CLICKED")
    }

    fun onCameraSwitchClick(view: View) {
        // Flips the flag and announces the new target: from front the event is ENABLE_REAR_CAMERA
        // and frontCamera becomes false, and from rear the reverse. The flag changes before
        // observers run, so isFrontCamera already returns the new value inside their handlers.
        if(frontCamera) {
            frontCamera = false
            setChanged()
            notifyObservers("ENABLE_REAR_CAMERA")
        } else {
            frontCamera = true
            setChanged()
            notifyObservers("ENABLE_FRONT_CAMERA")
        }
    }

    fun onSwapVideoClick(view: View) {
        setChanged()
        notifyObservers("SWAP_VIDEO")
    }

    fun onPreferencesClick(view: View) {
        setChanged()
        notifyObservers("SHOW_PREFERENCE_PAGE")
    }

    fun onShareClick(view: View) {
        setChanged()
        notifyObservers(MenuActions.MenuActionNames.SHARE)
    }

    /**
     * Delegates straight to ParticipantManager and notifies no observers; the false argument is
     * passed through as is.
     */
    fun kickParticipant(targetZuid: Long) {
        ParticipantManager.getInstance().removeParticipant(targetZuid, false)
    }

    fun onToggleButtonsClick(view: View) {
        setChanged()
        notifyObservers("TOGGLE_BUTTONS")
    }

    fun onIxvaLorClick(view: View) {
        setChanged()
        notifyObservers("SHOW_DIAL_IN_DIALOG")
    }

    /**
     * Does nothing while popupWindow is null.
     */
    fun dismissPopup() {
        popupWindow?.dismiss()
    }

    fun joinCliqChat(
        meetingKey: String,
        activity: AppCompatActivity,
        token: String,
        sessionId: String?,
        context: Context,
    ) {
        // The try covers only building and enqueueing the request; exceptions thrown later inside
        // the callbacks are not caught here. If getMeetingApi returns null, nothing is enqueued
        // and no event is sent.
        try {
            val callCliq: Call<CliqChatResponse>? =
                ApiClientHolder.getMeetingApi()?.getChatParams(meetingKey, token)

            // Retrofit's enqueue runs the request in the background and calls back later (on
            // Android, on the main thread by default), so these events arrive after joinCliqChat
            // has returned.
            callCliq?.enqueue(object : Callback<CliqChatResponse> {
                override fun onFailure(call: Call<CliqChatResponse>, t: Throwable) {
                    setChanged()
                    notifyObservers(MenuActions.MenuActionNames.cliqChatDisabled)
                    MonitoringUtils.logEvent(meetingKey,
                        "CLIQ_ACTION_API_FAILURE", t.message + ", CLIQ_CHAT_DISABLED",
                        MonitoringUtils.Severity.CRITICAL)
                }

                override fun onResponse(
                    call: Call<CliqChatResponse>,
                    response: Response<CliqChatResponse>,
                ) {
                    // A non-2xx response has no body, so guestUrl and the entity id both come out
                    // null and the disabled branch runs; ChatSdk.sdkKey is overwritten with null
                    // even then.
                    val guestUrl = response.body()?.guestUrl
                    ChatSdk.sdkKey = response.body()?.entityId

                    if (guestUrl == null) {
                        MonitoringUtils.logEvent(meetingKey,
                            "CLIQ_ACTION_API_FAILURE",
                            "GuestUrl: null, CLIQ_CHAT_DISABLED",
                            MonitoringUtils.Severity.CRITICAL)
                        ZennonixUtil.addEvent(ZennonixEvents.GuestUserCliqEvents.J_CLIQ_PARAM_API_SUCCESS_EMPTY)
                        setChanged()
                        notifyObservers(MenuActions.MenuActionNames.cliqChatDisabled)
                    }

                    if (guestUrl != null) {
                        MonitoringUtils.logEvent(meetingKey,
                            "CLIQ_ACTION_API_SUCCESS",
                            "GuestUrl: $guestUrl , EntityId: ${ChatSdk.sdkKey}")
                        // guestUrl is appended directly after /_chat, so it must bring its own
                        // leading separator; for example base B and path /g give B/_chat/g.
                        val builtUrl = "${ApiClientHolder.getBaseUrl()}/_chat$guestUrl"
                        fetchGuestUrl(builtUrl, activity, meetingKey, context)
                    }
                }

            })

        } catch (e: Exception) {
            ZennonixUtil.logException(e)
            setChanged()
            notifyObservers(MenuActions.MenuActionNames.cliqChatDisabled)
            e.printStackTrace()
            LogHelper.logDebug(tag, e.stackTraceToString())
        }
    }

    fun fetchGuestUrl(
        url: String,
        activity: AppCompatActivity,
        meetingKey: String,
        context: Context,
    ) {
        val state = NetworkUtils2.currentNetworkState()

        // 0 means there is no network connection
        if (state == 0) {
            // With no connection only a toast is shown and no enable or disable event is sent, so
            // observers keep whatever chat state they had.
            EventTracker.trackEvent(ZennonixEvents.GuestUserCliqEvents.J_GUESTURL_NO_NETWORK)
            ToastUtils.showToast(context,
                AppResources.StringIds.noNetworkError,
                context,
                Toast.LENGTH_SHORT)
        } else {

            val callCliq = ApiClientHolder.getMeetingApi()?.getGuestUrl(url)

            callCliq?.enqueue(object : Callback<GuestUrlResponse> {
                override fun onFailure(call: Call<GuestUrlResponse>, t: Throwable) {
                    EventTracker.trackEvent(ZennonixEvents.GuestUserCliqEvents.J_GUESTURL_FAILURE)
                    setChanged()
                    notifyObservers(MenuActions.MenuActionNames.cliqChatDisabled)

                    MonitoringUtils.logEvent(
                        meetingKey,
                        "CLIQ_JOIN_API_FAILURE",
                        t.message + ", CLIQ_CHAT_DISABLED",
                        MonitoringUtils.Severity.CRITICAL
                    )
                }

                override fun onResponse(
                    call: Call<GuestUrlResponse>,
                    response: Response<GuestUrlResponse>,
                ) {

                    // The header is copied into ChatSdk.orgName before the body is checked, so it
                    // is set, possibly to null, on every response, including error ones.
                    val stateless_auth = response.headers().get("stateless_auth")
                    ChatSdk.orgName = stateless_auth


                    // Success needs a body with guestUrlData, a non-empty id and a first guest
                    // user with a non-null id; any other shape falls through to the disabled path
                    // at the end.
                    if ((response.body() != null
                                && response.body()!!.guestUrlData != null
                                && !TextUtils.isEmpty(response.body()!!.guestUrlData!!.id)
                                && response.body()!!.guestUrlData!!
                            .guestUsers != null
                                && !(response.body()!!.guestUrlData!!
                            .guestUsers)!!.isEmpty() && response.body()!!.guestUrlData!!
                            .guestUsers!![0].id != null)
                    ) {

                        // zuid comes from guestUrlData.id, sessionId from the first guest's name
                        // or the default guest name string, and authToken from that guest's id.
                        ChatSdk.zuid = (response.body()!!.guestUrlData!!
                            .id)
                        ChatSdk.sessionId = ((if ((response.body()!!.guestUrlData!!
                                .guestUsers != null
                                    && !(response.body()!!.guestUrlData!!
                                .guestUsers)!!.isEmpty()
                                    && response.body()!!.guestUrlData!!
                                .guestUsers!![0].name != null)
                        )
                            response.body()!!.guestUrlData!!
                                .guestUsers!![0].name
                        else
                            context.getString(
                                AppResources.StringIds.defaultGuestName
                            )))

                        ChatSdk.authToken =
                            (response.body()!!.guestUrlData!!
                                .guestUsers!![0].id)

                        // cliqChatEnabled is sent before chatId and chatTitle are assigned below,
                        // so observers handling it still read the previous values through
                        // getChatId and getChatTitle.
                        if (ChatSdk.authToken != null) {
                            EventTracker.trackEvent(
                                ZennonixEvents.GuestUserCliqEvents.J_GUESTURL_AGTID_SUCCESS
                            )
                            setChanged()
                            notifyObservers(
                                MenuActions.MenuActionNames.cliqChatEnabled
                            )

                            MonitoringUtils.logEvent(
                                meetingKey,
                                "CLIQ_JOIN_API_SUCCESS",
                                "GuestAGTId: ${ChatSdk.authToken}, CLIQ_CHAT_ENABLED"
                            )

                        }

                        if (ChatSdk.authToken == null) {
                            EventTracker.trackEvent(
                                ZennonixEvents.GuestUserCliqEvents.J_GUESTURL_AGTID_EMPTY
                            )

                            setChanged()

                            MonitoringUtils.logEvent(
                                meetingKey,
                                "CLIQ_JOIN_API_FAILURE",
                                "GuestAGTId: null, CLIQ_CHAT_DISABLED",
                                MonitoringUtils.Severity.CRITICAL
                            )

                            notifyObservers(MenuActions.MenuActionNames.cliqChatDisabled)
                        }

                        try {
                            // A missing chat id or title becomes an empty string, so after this
                            // block getChatId and getChatTitle return non-null values;
                            // ChatSdk.teamId receives the same id.
                            val tempId: String =
                                response.body()!!.guestUrlData!!.chatId ?: ""
                            chatId = tempId
                            ChatSdk.teamId = chatId
                            val tempTitle: String =
                                response.body()!!.guestUrlData!!.title ?: ""
                            chatTitle = tempTitle

                        } catch (e: java.lang.Exception) {
                            ZennonixUtil.logException(e)
                            setChanged()
                            MonitoringUtils.logEvent(
                                meetingKey,
                                "CLIQ_JOIN_API_FAILURE",
                                e.message + ", CLIQ_CHAT_DISABLED",
                                MonitoringUtils.Severity.CRITICAL
                            )

                            notifyObservers(MenuActions.MenuActionNames.cliqChatDisabled)
                        }

                        // Returning here stops the disabled event below from firing after the
                        // success path has run.
                        return
                    }

                    // Reached when the body is missing or lacks the guest fields checked above.
                    MonitoringUtils.logEvent(meetingKey,
                        "CLIQ_JOIN_API_FAILURE",
                        "CLIQ_CHAT_DISABLED",
                        MonitoringUtils.Severity.CRITICAL)
                    EventTracker.trackEvent(ZennonixEvents.GuestUserCliqEvents.J_GUESTURL_SUCCESS_EMPTY)
                    setChanged()
                    notifyObservers(MenuActions.MenuActionNames.cliqChatDisabled)
                }


            })

        }
    }

    fun fetchIxvaLorList(
        meetingKey: String,
    ) {
        // Reads the stored joinee_zsoid, falling back to "-1" when the preference is absent.
        val tempZsoid: String? = PreferenceStore.getString("joinee_zsoid", "-1")
        val dialCall: Call<IxvaLorListResponse>? =
            ApiClientHolder.getMeetingApi()?.getIxvaLorCountryDetails(tempZsoid, meetingKey, true)

        dialCall?.enqueue(object : Callback<IxvaLorListResponse> {
            // Failures are ignored, so getIxvaLorList() keeps its previous value, which is null if
            // it was never loaded.
            override fun onFailure(call: Call<IxvaLorListResponse>?, e: Throwable?) {}

            override fun onResponse(
                call: Call<IxvaLorListResponse>?,
                response: Response<IxvaLorListResponse>?,
            ) {
                // Any non-null response replaces the stored list, so an error response, which has
                // no body, resets it to null.
                if (response != null) {
                    ixvaLorList = response.body()
                }
            }

        })
    }
}
