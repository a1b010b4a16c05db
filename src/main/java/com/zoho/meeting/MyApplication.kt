/*
 * Sets up the app process when it starts. It stores itself in INSTANCE, picks the service type and
 * chat SDK settings from build flags, and initializes preferences and the account SDK with the
 * combined scope string. It then runs a migration check whenever the stored app version changes,
 * and restores the signed-in user's chat endpoint. AccountsDataProvider connects the chat sync
 * layer to AccountManager by turning IAM token callbacks into AuthListener and TokenCallback
 * calls. The logout success callback feeds into logoutAndRestart, which wipes user preferences and
 * caches and relaunches SplashActivity.
 */
package com.zoho.meeting

import app.support.EmojiProcessor
import account.AccountManager
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.WindowManager
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import auth.ApiClientHolder
import auth.AuthHolderTwo
import auth.ChatServiceProvider
import chat.ChatUtils
import app.chat.sync.SsoTokenManager
import app.chat.sync.SsoTokenManager.TokenCallback
import app.chat.sync.SsoTokenManager.AuthListener
import app.chat.sync.UserInfoProvider
import app.chatsdk.ChatSdk
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.meeting.sdk.android.session.SessionPresenterService
import com.zoho.meeting.view.JoinWebinarService
import com.zoho.meeting.view.activity.SplashActivity
import com.zoho.vtouch.feedback.FeedbackSettings
import com.zoho.vtouch.feedback.StringResources
import app.device.ActivityTracker
import app.device.BuildConfig
import app.feedback2.FeedbackListener
import app.feedback2.FeedbackStrings
import app.iam.IamUtils
import java.io.File
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ixvatra.ServiceType
import ixvatra.ZohoProvider
import app.network.NetworkInjection
import app.notification.NotificationUtil
import app.security.CliqSecurityFeatures
import app.route.ShortCode
import sharedpreference.PreferenceStore
import sharedpreference.PreferenceUtil
import session.signaling.BitmapCache
import startup.RuntimeInit
import startup.SessionInit
import app.util3.AppLockManager
import app.util3.AppUtils
import app.util3.ZennonixUtil
import app.util3.LogHelper
import app.util3.MeetingConstants
import utils.MeetingDetailsFetcher
import app.util3.NotificationHelper
import app.util3.RecentMeetingCache
import app.util3.MeetingPrefs
import app.util3.ThemeManager
import app.util3.ZVPUtils

class MyApplication : Application() {
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var windowManager: WindowManager

    /**
     * Each lookup goes through AccountManager by zuid, so an unknown zuid gives false, an empty
     * string or null depending on the return type.
     */
    class AccountsDataProvider : UserInfoProvider {
        override fun isValidUser(zuid: String): Boolean = AccountManager.getUser(zuid) != null
        override fun getDisplayName(zuid: String): String = AccountManager.getUser(zuid)?.displayName ?: ""
        override fun getPhotoUrl(zuid: String): String? = AccountManager.getUser(zuid)?.avatarUrl
        override fun getCurrentUserId(): String? = AccountManager.getCurrentUser()?.zuid
        override fun getEmail(zuid: String): String? {
            val userData = AccountManager.getUser(zuid)
            return userData?.email
        }
        /**
         * Not an override of UserInfoProvider; it returns the user's location value.
         */
        fun getPhoneNumber(zuid: String): String? = AccountManager.getUser(zuid)?.location
        fun getAvatarUrl(zuid: String): String = AccountManager.getUser(zuid)?.avatarUrl ?: ""
        override fun isEnabled(): Boolean = AccountManager.getCurrentUser()?.isEnabled ?: false

        /**
         * The zuid is not used: AccountManager.getToken fetches the token for the current account,
         * and TokenStringCallback forwards the outcome to the listener.
         */
        override fun requestAuthToken(zuid: String?, listener: AuthListener?) {
            AccountManager.getToken(TokenStringCallback(listener))
        }

        /**
         * As with requestAuthToken, the zuid is not used; AccountManager refreshes the current
         * account's token.
         */
        override fun requestTokenRefresh(zuid: String?, callback: TokenCallback?) {
            AccountManager.refreshToken(TokenFetchCallback(callback))
        }

        override fun getExtraParams(): HashMap<String, String> {
            return AccountManager.getHeaders()
        }

        fun getUserData(zuid: String?): UserData? = AccountManager.getUser(zuid)

        /**
         * Passes the refreshed token and expiry on only when the status is not no_user; for a
         * no_user result no callback method is called at all. A failed fetch is reported through
         * onStart.
         */
        private class TokenFetchCallback(private val callback: TokenCallback?) : IAMTokenCallback() {
            override fun onTokenFetchComplete(token: IAMToken) {
                if (token != null && token.status != IAMErrorCodes.no_user) {
                    callback?.onTokenRefreshed(token.token, token.expiry)
                }
            }

            override fun onTokenFetchFailed(codes: IAMErrorCodes) {
                callback?.onStart()
            }

        }

        /**
         * Gives the listener either the token string or onBypassed. Exceptions thrown by the
         * listener are caught here, so they do not propagate back into the IAM SDK that invoked
         * the callback.
         */
        private class TokenStringCallback(private val listener: AuthListener?) :
            IAMTokenCallback() {
            override fun onTokenFetchComplete(token: IAMToken) {
                try {
                    if (token != null) {
                        listener?.onTokenReceived(token.token)
                    } else {
                        listener?.onBypassed()
                    }
                } catch (e: Exception) {
                }
            }

            override fun onTokenFetchFailed(codes: IAMErrorCodes) {
                try {
                    listener?.onBypassed()
                } catch (e: Exception) {
                }
            }

        }
    }

    /**
     * Registered first in onCreate; its activity property is what getCurrentActivity and logout
     * read.
     */
    private val lifecycleCallbacks = ActivityTracker()


    /**
     * Order matters: INSTANCE is set before PreferenceUtil.initialize receives it, and
     * PreferenceUtil is initialized before the first PreferenceStore read below.
     */
    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(lifecycleCallbacks)
        INSTANCE = this@MyApplication
        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The build flag picks WEBINAR or MEETING as the provider's service type.
        if (BuildConfig.IS_WEBINAR) ZohoProvider.setServiceType(ServiceType.WEBINAR) else ZohoProvider.setServiceType(ServiceType.MEETING)
        initAppConfig()
        PreferenceUtil.initialize(INSTANCE, packageName, BuildConfig.IS_NIC)
        AccountManager.initialize()
        // The scope string passed here is ALL_SCOPES, which differs between webinar and meeting
        // builds.
        AccountManager.configure(
            applicationContext.getString(R.string.app_id),
            appName,
            applicationContext.getString(R.string.app_secret),
            applicationContext.getString(R.string.package_name),
            ALL_SCOPES
        )
        if (!BuildConfig.IS_NIC) {
            ZennonixUtil.initZennonixTracking(this@MyApplication)
        }
        if ((PreferenceStore.getNullableString(KEY_APP_VERSION, null) != "2.11.10.154")) {
            if (PreferenceStore.getNullableString(KEY_APP_VERSION, null) != null) {
                var appVersion =
                    PreferenceStore.getNullableString(KEY_APP_VERSION, null)?.let { it.substringAfterLast(".") }
                // A numeric suffix is compared as a number. A non-numeric suffix is compared as a
                // string. A stored suffix marks a migration only if it is at or before 87.
                if (appVersion != null && (appVersion.toIntOrNull()?.let { it <= 87 }
                        ?: ((appVersion).compareTo("87") <= 0))) {
                    PreferenceStore.putBoolean("is_migrating", true)
                }
            }
            // Storing the current version makes this block run once per version change; the
            // scope-check flag is raised on every such change.
            PreferenceStore.putString(KEY_APP_VERSION, "2.11.10.154")
            PreferenceStore.putBoolean(KEY_SCOPE_CHECK_NEEDED, true)
        }
        // The register key is reset to null on every launch.
        PreferenceStore.putString(MeetingPrefs.registerKey, null)
        try {
            // Asks Google Play services to update the security provider. A repairable failure
            // shows the platform's error notification, and an unavailable-services failure is
            // ignored so startup continues.
            ProviderInstaller.installIfNeeded(this)
        } catch (e: GooglePlayServicesRepairableException) {
            GoogleApiAvailability.getInstance()
                .showErrorNotification(this, e.connectionStatusCode)
        } catch (e: GooglePlayServicesNotAvailableException) {
        }

        initServices()
        initFeedback()
        // Cached user info is dropped on each launch.
        PreferenceStore.putString("userinfo", null)
        if (BuildConfig.IS_WEBINAR) {
            AppUtils.restartSession()
        }
        if (AccountManager.isUserSignedIn()) {
            val userData = AccountManager.getCurrentUser()
            userData?.getAccountsUrl()?.replace("accounts", "meeting")?.let {
                ChatServiceProvider.setBaseUrl(it)
            }
            AccountManager.getToken(object : IAMTokenCallback() {
                override fun onTokenFetchComplete(iamToken: IAMToken) {
                    fetchUserSettings(AccountManager.getCurrentUser()?.zuid)
                }

                override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes) {

                }

            })
        }
        ZennonixUtil.refreshUser()
        ChatUtils.setup()
        // Runs on the IO dispatcher so clearing the PDF cache does not block onCreate on the main
        // thread.
        GlobalScope.launch(Dispatchers.IO) {
            AppUtils.clearPdfCache()
        }

        // Notifications are cleared only when neither the presenter nor the webinar service is
        // running, so a live session keeps its notification.
        if (!AppUtils.isServiceRunning(SessionPresenterService::class.java) &&
            !AppUtils.isServiceRunning(JoinWebinarService::class.java)
        ) {
            NotificationUtil.cancelAll()
            NotificationUtil.clearReferences()
            NotificationHelper.cancelAll()
        }
        initModules()
        deleteLegacyDatabases()
        installAccountsProvider()
    }

    /**
     * Naming each object forces its Kotlin object initializer to run if it has not already.
     */
    private fun initModules() {
        SessionInit
        RuntimeInit
    }

    private fun installAccountsProvider() {
        // Installed last, after AccountManager has been initialized and configured, because the
        // provider's methods call into it.
        SsoTokenManager.callbacks = AccountsDataProvider()
    }

    /**
     * Context.deleteDatabase returns false for a database that does not exist; the catch blocks
     * only handle exceptions it throws.
     */
    private fun deleteLegacyDatabases() {
        try {
            deleteDatabase("ZohoMeeting.db")
        } catch (e: Exception) {
            LogHelper.logVerbose("MeetingApp", "No legacy ZohoMeeting.db DB found to delete")
        }
        try {
            deleteDatabase("ZohoMeetingDB")
        } catch (e: Exception) {
            LogHelper.logVerbose("MeetingApp", "No legacy ZohoMeetingDB DB found to delete")
        }
    }

    /**
     * The platform calls onTerminate only in emulated process environments, so this unregistration
     * is not reached on devices.
     */
    override fun onTerminate() {
        unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        super.onTerminate()
    }

    /**
     * Bitmap caches are cleared at every trim level.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        BitmapCache.clearCaches()
    }

    fun getCurrentActivity(): Activity? = lifecycleCallbacks.activity

    /**
     * Steps before the account logout: if the current activity is the task root and the webinar
     * service is running, a service-closed broadcast is sent and ThemeManager and ZVPUtils are
     * stopped if active. A pending-logout broadcast follows when isLogoutPending is set. On
     * success, local chat, profile and lock state are reset and the app restarts; on failure only
     * a toast is shown and local state stays as it was.
     */
    fun logout() {
        val activity = lifecycleCallbacks.activity
        if (activity != null && activity.isTaskRoot && AppUtils.isServiceRunning(
                JoinWebinarService::class.java
            )
        ) {
            LocalBroadcastManager.getInstance(applicationContext)
                .sendBroadcast(Intent(MeetingConstants.ServiceActions.ServiceActionNames.serviceClosedBroadcast))
            if (ThemeManager.isActive)
                ThemeManager.stop()
            if (ZVPUtils.isRunning()) {
                ZVPUtils.stop()
            }
        }
        if (isLogoutPending) {
            LocalBroadcastManager.getInstance(this@MyApplication)
                .sendBroadcast(Intent(MeetingConstants.ServiceActions.ServiceActionNames.pendingLogoutBroadcast))
        }
        AccountManager.logout(
            listener = object : IAMOAuth2SDK.OnLogoutListener {
                override fun onLogoutSuccess() {
                    ChatServiceProvider.reset()
                    AppUtils.deleteProfilePicture()
                    AppLockManager.lockApp()
                    logoutAndRestart(this@MyApplication, true)
                }

                override fun onLogoutFailed() {
                    Toast.makeText(applicationContext, "Logout failed", Toast.LENGTH_LONG).show()
                }
            })
    }

    /**
     * Clears user-specific preferences and caches, then starts SplashActivity with restartApp set
     * to true and fromLogout set from callFromLogout. FLAG_ACTIVITY_NEW_TASK is required because
     * mContext is the Application, not an Activity.
     */
    fun logoutAndRestart(mContext: MyApplication, callFromLogout: Boolean = false) {
        try {
            ZennonixUtil.sendLogMessage(IamUtils.getUserIdentifier(mContext))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        deleteProfilePic()

        // Read before recoverAll so that the privacy-policy acceptance can be written back
        // afterwards and survives logout.
        val policy = PreferenceStore.getBoolean2("IS_CN_PRIVACY_POLICY_ACCEPTED", false)

        PreferenceUtil.recoverAll(mContext)

        PreferenceStore.putString("username", "")
        PreferenceStore.putString("user_zsoid", null)
        PreferenceStore.putString("joinee_zsoid", null)
        PreferenceStore.putBoolean("is_meeting_paid_and_trial_user", false)
        PreferenceStore.putBoolean("is_paid_user", false)
        PreferenceStore.putBoolean("IS_CN_PRIVACY_POLICY_ACCEPTED", policy)
        NetworkInjection.reset()
        RecentMeetingCache.clearRecentMeeting()
        val intent = Intent(mContext, SplashActivity::class.java)
        intent.putExtra(MeetingConstants.IntentExtras.IntentExtraNames.restartApp, true)
        intent.putExtra(MeetingConstants.IntentExtras.IntentExtraNames.fromLogout, callFromLogout)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mContext.startActivity(intent)
        ZennonixUtil.refreshUser()
    }

    /**
     * Deletes filesDir/profile_pic.png under INSTANCE. A missing file is a no-op, a failed delete
     * is only logged, and exceptions are printed without being rethrown.
     */
    fun deleteProfilePic() {
        try {
            // deletes the stored profile picture
            var filesDir = INSTANCE.filesDir
            var file = File(
                filesDir,
                "profile_pic.png"
            )
            if (file.exists()) {
                if (file.delete())
                    LogHelper.logVerbose("file Deleted :", file.path)
                else
                    LogHelper.logVerbose("file not Deleted :", file.path)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Calls onComplete on the three holders, in the order listed.
     */
    fun notifyLogoutListeners() {
        listOf(ApiClientHolder, AuthHolderTwo, ChatServiceProvider)
            .forEach { it.onComplete() }
    }

    /**
     * Passes forceUrl to onError on the same three holders, in the same order.
     */
    fun notifyUrlChanged(forceUrl: String) {
        listOf(ApiClientHolder, AuthHolderTwo, ChatServiceProvider)
            .forEach { it.onError(forceUrl) }
    }

    fun fetchUserSettings(oAuthToken: String?) {
        oAuthToken?.let {
            GlobalScope.launch(Dispatchers.IO) {
                MeetingDetailsFetcher.fetchUserDetails(it) { domain ->
                    // points the chat service at the domain returned for the user
                    if (!domain.isNullOrEmpty()) ChatServiceProvider.setBaseUrl("https://" + domain)
                }
            }
        }
    }

    val appName: String
        get() = getString(R.string.app_name)


    /**
     * Webinar builds use the "WE" short code; all other builds use CODE_MT.
     */
    fun configureServerType() {
        ChatSdk.userSettings =
            if (BuildConfig.IS_WEBINAR)
                ShortCode("WE")
            else
                ShortCode.CODE_MT
    }

    /**
     * Exceptions from creating the app lock manager are caught and ignored, so startup continues
     * without it.
     */
    fun initServices() {
        try {
            AppLockManager.getOrCreateManager()
        } catch (e: Exception) {
        }
    }

    /**
     * Wires the feedback module to this app's listener, context and string provider.
     */
    fun initFeedback() {
        FeedbackSettings.provider = FeedbackListener
        FeedbackSettings.appContext = this
        StringResources.setStringProvider(FeedbackStrings)
    }

    /**
     * Runs before PreferenceUtil and AccountManager are initialized, so it only sets ChatSdk
     * fields and the emoji processor. Encryption in the security features is enabled only for
     * IS_NIC builds.
     */
    fun initAppConfig() {
        configureServerType()
        ChatSdk.securityFeatures =
            if (BuildConfig.IS_NIC)
                CliqSecurityFeatures(encryptionEnabled = true)
            else CliqSecurityFeatures()
        ChatSdk.applicationId = "com.zoho.meeting"
        ChatSdk.appName = appName
        ChatSdk.application = this@MyApplication
        ChatSdk.context = this
        // the chat's smileys (its message and reaction rows) are drawn through it
        EmojiProcessor.init(this)
    }

    companion object {
        /**
         * Assigned in onCreate; any access before then, including through getInstance, throws.
         */
        lateinit var INSTANCE : MyApplication

        @JvmStatic
        fun getInstance(): MyApplication = INSTANCE
        /**
         * Process-wide mutable flags; isLogoutPending is read by logout to decide whether to send
         * the pending-logout broadcast.
         */
        var isReady = false
        var isSplashPending = false
        var isLogoutPending = false
        // whether the recording player (PlayerActivity) is open
        var playerOpen = false

        /**
         * Setter for playerOpen.
         */
        fun setPlayerActive(active: Boolean) {
            playerOpen = active
        }
        var isUserTokenValid = false
        /**
         * Public read-only access to the private scope string and preference key names below.
         */
        val allScopes : String
            get() = ALL_SCOPES

        val freshInstallKey : String
            get() = KEY_FRESH_INSTALL

        val appVersionKey : String
            get() = KEY_APP_VERSION

        val scopeCheckKey : String
            get() = KEY_SCOPE_CHECK_NEEDED

        val scopeUpdatedKey : String
            get() = KEY_SCOPE_UPDATED

        const val MEETING_SCOPES =
            "Profile.userinfo.READ,ZohoFiles.files.ALL,ZohoMeeting.fullaccess.all,ZohoMeeting.recordinglist.READ,ZohoMeeting.recordinglist.DELETE,ZohoMeeting.recordinglist.UPDATE,ZohoMeeting.meetinguds.CREATE,ZohoMeeting.meetinguds.READ"
        const val WEBINAR_SCOPE = "ZohoWebinar.fullaccess.all"
        const val MOBILE_PROXY_SCOPE = "ZohoMobileProxy.mobileapi.ALL"
        /**
         * Differs by IS_NIC only in the leading DRE.dreapi.ALL entry, which the non-NIC list adds.
         * Both lists are otherwise identical.
         */
        val FULL_SCOPES = if (BuildConfig.IS_NIC) {
            "VirtualOffice.organization.subscriptions.READ,ZohoCalendar.calendar.ALL,ZohoCalendar.event.ALL,ZohoChat.Attachments.CREATE,ZohoChat.Attachments.READ,ZohoChat.Chats.CREATE,ZohoChat.Chats.READ,ZohoChat.Chats.UPDATE,ZohoChat.Messages.ALL,ZohoChat.Organisation.READ,ZohoChat.Reminders.ALL,ZohoChat.Smileys.READ,ZohoChat.Storage.ALL,ZohoChat.StorageData.ALL,ZohoChat.mobile.UPDATE,ZohoChat.profile.READ,ZohoPC.files.READ,ZohoSearch.securesearch.READ,ZohoProfile.userphoto.UPDATE,ZohoContacts.userphoto.READ,ZohoChat.Users.READ,ZohoChat.Chats.DELETE,ZohoCliq.Chatlets.UPDATE,ZohoChat.Messageactions.ALL,ZohoChat.webhooks.CREATE"
        } else {
            "DRE.dreapi.ALL,VirtualOffice.organization.subscriptions.READ,ZohoCalendar.calendar.ALL,ZohoCalendar.event.ALL,ZohoChat.Attachments.CREATE,ZohoChat.Attachments.READ,ZohoChat.Chats.CREATE,ZohoChat.Chats.READ,ZohoChat.Chats.UPDATE,ZohoChat.Messages.ALL,ZohoChat.Organisation.READ,ZohoChat.Reminders.ALL,ZohoChat.Smileys.READ,ZohoChat.Storage.ALL,ZohoChat.StorageData.ALL,ZohoChat.mobile.UPDATE,ZohoChat.profile.READ,ZohoPC.files.READ,ZohoSearch.securesearch.READ,ZohoProfile.userphoto.UPDATE,ZohoContacts.userphoto.READ,ZohoChat.Users.READ,ZohoChat.Chats.DELETE,ZohoCliq.Chatlets.UPDATE,ZohoChat.Messageactions.ALL,ZohoChat.webhooks.CREATE"
        }
        /**
         * Declared after FULL_SCOPES because companion properties initialize in order; FULL_SCOPES
         * is not const, so moving this above it would read null. Webinar builds leave out the
         * meeting and full scope lists.
         */
        private val ALL_SCOPES = if (BuildConfig.IS_WEBINAR) {
            WEBINAR_SCOPE + "," + MOBILE_PROXY_SCOPE + ",Whiteboard.projects.ALL,WhiteBoard.documents.ALL"
        } else {
            MEETING_SCOPES + "," + FULL_SCOPES + "," + MOBILE_PROXY_SCOPE + ",Whiteboard.projects.ALL,WhiteBoard.documents.ALL"
        }
        /**
         * Preference key names; renaming one would leave values stored under the old name unread.
         */
        private const val KEY_SCOPE_CHECK_NEEDED = "IS_SCOPE_CHECK_NEEDED"
        private const val KEY_SCOPE_UPDATED = "SCOPE_UPDATED"
        private const val KEY_APP_VERSION = "APP_VERSION"
        private const val KEY_FRESH_INSTALL = "FRESH_INSTALL"
    }
}
