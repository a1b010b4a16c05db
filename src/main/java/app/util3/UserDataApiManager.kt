package app.util3

import auth.ApiClientHolder
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.zoho.meeting.data.UserDetails
import com.zoho.meeting.data.ZsoAuth
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sharedpreference.PreferenceStore

/**
 * The signed-in user's organisation and plan, from the user's details on the meeting service: the launcher's fetch
 * (kept by the home) or [fetchOrgAuth]'s, when a screen finds no organisation kept.
 */
object UserDataApiManager {

    /** The user's organisation (zsoid) as kept. */
    val orgId: String
        get() = PreferenceStore.getString(MeetingPrefs.userZsoid)

    /** True while [fetchOrgAuth]'s request runs. */
    @Volatile
    var requestInProgress = false

    /** Fetches the user's details and keeps them (onSuccess), else tells onFailure. */
    fun fetchOrgAuth(onSuccess: () -> Unit, onFailure: () -> Unit) {
        val call = ApiClientHolder.meetingApi()?.getZsoid(false) ?: return onFailure()
        requestInProgress = true
        call.enqueue(object : Callback<JsonElement> {
            override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                requestInProgress = false
                val details = response.body()?.let { Gson().fromJson(it, ZsoAuth::class.java) }?.userDetails ?: return onFailure()
                keep(details)
                onSuccess()
            }

            override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                requestInProgress = false
                onFailure()
            }
        })
    }

    /**
     * Keeps the user's organisation and plan: a paid or trial user's is_meeting_paid_and_trial_user, which the
     * recordings list needs (any other user is shown the plan text), and the plan's edition.
     */
    fun keep(details: UserDetails) {
        details.zsoid?.let { PreferenceStore.putString(MeetingPrefs.userZsoid, it.toString()) }
        PreferenceStore.putBoolean(MeetingPrefs.isMeetingPaidAndTrialUser, details.isMeetingPaidUser() == true || details.isTrialUser() == true)
        PreferenceStore.putString(MeetingPrefs.userEdition, details.edition)
    }
}
