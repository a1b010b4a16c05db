package com.zoho.meeting.view.activity

import account.AccountManager
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import app.meeting.ui.SplashViewModel2
import app.util3.MeetingConstants
import auth.ApiClientHolder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.zoho.meeting.MyApplication
import com.zoho.meeting.R
import com.zoho.meeting.data.ZsoAuth
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.handlers.DeeplinkRouterActivity

/**
 * The launcher. A signed-in user is taken on to MainActivity once the account's token is fetched
 * (LoginTokenCallback, then LoginResultCoroutine); a signed-out user stays on the join screen of
 * join_splash: join with a meeting link, sign in (or with Google), or open the settings.
 * A meeting link the app was opened with is kept in the view model's base URL, so that
 * LoginResultCoroutine starts that meeting after sign-in.
 */
class SplashActivity : AppCompatActivity() {
    lateinit var viewModel: SplashViewModel2

    /** Set once the account's access token has been handed to handleAccessToken. */
    private var isTokenFetched = false

    private lateinit var loaderDialog: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.join_splash)
        viewModel = ViewModelProvider(this)[SplashViewModel2::class.java]
        viewModel.initialize(applicationContext, this)
        intent?.data?.toString()?.toHttpUrlOrNull()?.let { viewModel.setBaseUrl(it) }
        loaderDialog = AlertDialog.Builder(this)
            .setView(ProgressBar(this))
            .setCancelable(false)
            .create()

        ActivityCompat.requireViewById<View>(this, R.id.ivSetting).setOnClickListener { viewModel.openSettingsActivity() }
        ActivityCompat.requireViewById<View>(this, R.id.btnJoinWithLink).setOnClickListener { joinWithLink() }
        ActivityCompat.requireViewById<View>(this, R.id.btnSignIn).setOnClickListener {
            AccountManager.getSdk().presentLoginScreen(this, LoginTokenCallback(this, loaderDialog))
        }
        ActivityCompat.requireViewById<View>(this, R.id.btnGoogleSignIn).setOnClickListener {
            AccountManager.getSdk().presentGoogleSignIn(this, getString(R.string.google_client_id), LoginTokenCallback(this, loaderDialog))
        }

        if (AccountManager.isUserSignedIn()) {
            AccountManager.getToken(LoginTokenCallback(this, loaderDialog))
        } else {
            ActivityCompat.requireViewById<View>(this, R.id.joinMeetingContainer).visibility = View.VISIBLE
        }
    }

    /**
     * Hands the pasted link to the app's deep-link router, which opens the join screen the link
     * names; anything that is not a web link is refused on the field.
     */
    private fun joinWithLink() {
        val pasteLinkLayout = ActivityCompat.requireViewById<TextInputLayout>(this, R.id.pasteLinkLayout)
        val link = ActivityCompat.requireViewById<TextInputEditText>(this, R.id.joinLink).text?.toString()?.trim().orEmpty()
        val url = link.toHttpUrlOrNull()
        if (url == null) {
            pasteLinkLayout.error = getString(R.string.splash_invalid_link)
            return
        }
        pasteLinkLayout.error = null
        val routeIntent = Intent(this, DeeplinkRouterActivity::class.java)
        routeIntent.data = Uri.parse(url.toString())
        routeIntent.putExtra(MeetingConstants.IntentExtras.isFromSplash, true)
        startActivity(routeIntent)
    }

    companion object {
        @JvmStatic
        fun isTokenFetchedFlag(activity: SplashActivity): Boolean = activity.isTokenFetched

        /**
         * Marks the token valid and fetches the user's details (zsoid, organisation, plan) before
         * moving on; without a reachable meeting API or with a failed fetch the user goes on with
         * empty details.
         */
        @JvmStatic
        fun handleAccessToken(activity: SplashActivity, token: String, dialog: AlertDialog) {
            activity.isTokenFetched = true
            MyApplication.isUserTokenValid = true
            val call = ApiClientHolder.meetingApi()?.getZsoid(false)
            if (call == null) {
                LoginResultCoroutine(activity, ZsoAuth(), dialog).run()
                return
            }
            call.enqueue(object : Callback<JsonElement> {
                override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                    val auth = response.body()?.let { Gson().fromJson(it, ZsoAuth::class.java) } ?: ZsoAuth()
                    LoginResultCoroutine(activity, auth, dialog).run()
                }

                override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                    LoginResultCoroutine(activity, ZsoAuth(), dialog).run()
                }
            })
        }

        @JvmStatic
        fun noOpCallback(): Any = Unit

        @JvmStatic
        fun onCancelClick(dialog: DialogInterface, which: Int) {
            dialog.cancel()
        }

        @JvmStatic
        fun onDismissClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onDialogCancelled(dialog: DialogInterface) {
            dialog.dismiss()
        }

        /** Opens the app's page in the system settings, where a denied permission can be granted. */
        @JvmStatic
        fun onSettingsClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            val context = (dialog as Dialog).context
            val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            settingsIntent.data = Uri.fromParts("package", context.packageName, null)
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(settingsIntent)
        }
    }
}
