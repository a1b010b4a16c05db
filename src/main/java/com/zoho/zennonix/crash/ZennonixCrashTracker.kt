/*
 * Tracks crashes and ANRs as a ZennonixModule and offers a popup for reporting the last session's
 * crash. onInit registers a crash observer when automatic tracking is on and, on Android 11 and
 * later, checks the newest process exit record for an ANR. The popup returns early while
 * exceptionManager reports enabled, and most of its paths set that flag to true, so a stored crash
 * is offered only until the user answers. Flutter and JS crashes are turned into JSON and sent on
 * an IO coroutine, while customProperties is read and written under a shared lock.
 */
package com.zoho.zennonix.crash

import android.app.Activity
import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zoho.zennonix.core.ActivityContextHelper
import com.zoho.zennonix.core.ZennonixModule
import app.exceptions.CrashType
import lifecycle.ActivityLifeCycleListener
import lifecycle.AppLifeCycleListener
import lifecycle.FragmentLifeCycleListener
import crashsupport.CrashEventFactory
import crashsupport.CrashLifecycleHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import zennonix.logging.ZennonixLogger.logError
import zennonix.logging.ZennonixLogger.logMessage
import org.json.JSONObject
import resources.R

/**
 * Crash and ANR tracking module; the module name, activity lifecycle hook and null fragment/app
 * lifecycles are what the shared ZennonixModule base works from.
 */
object ZennonixCrashTracker: ZennonixModule() {

    override fun getModuleName(): ModuleName = ModuleName.CRASH_TRACKER

    override fun getModuleActivityLifeCycle(): ActivityLifeCycleListener = CrashLifecycleHolder.activityLifecycle()

    override fun getModuleFragmentLifeCycle(): FragmentLifeCycleListener? = null

    override fun getModuleAppLifeCycle(): AppLifeCycleListener? = null

    override fun onInit() {
        // automaticCrashTrackingStatus is read only here, so turning it off after initialisation
        // does not remove an observer that was already added.
        configureCrashObserver(automaticCrashTrackingStatus)
        // The SDK check is needed because getHistoricalProcessExitReasons exists only from API 30
        // (R).
        if (anrTrackingStatus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            initANRTracking()
        }
    }

    @JvmStatic
    var automaticCrashTrackingStatus = true
    @JvmStatic
    var anrTrackingStatus: Boolean = true

    var attemptInstantSync: Boolean = false

    /**
     * getPreference() is called again on every access, so no SharedPreferences instance is cached
     * here.
     */
    internal val crashPreferences: SharedPreferences
        get() = getPreference()

    private val lock = Any()

    private var _customProperties: JSONObject? = null
    var customProperties: JSONObject?
        get() = synchronized(lock) { _customProperties }
        set(value) {
            // "$value" turns null into "null" (4 characters), so null is always accepted and
            // clears the properties. A JSON whose text is 5001 characters is dropped and the
            // earlier value is kept.
            synchronized(lock) {
                // Values longer than 5000 characters are ignored.
                if ("$value".length <= 5000) {
                    _customProperties = value
                }
            }
        }

    val lastCrashInfo: String?
        get() = exceptionManager.getSessionId()

    /**
     * Lazy, so the exceptionManager instance read on first access is the one returned on every
     * later access.
     */
    internal val exceptionController by lazy { exceptionManager }

	internal val currentActivityName: String
		get() = getCurrentActivity()?.javaClass?.canonicalName ?: "" //No I18N

    private fun configureCrashObserver(enabled: Boolean){
        if (enabled) {
            addCrashObserver(CrashLifecycleHolder.crashObserver())
        }
    }


    @RequiresApi(Build.VERSION_CODES.R)
    private fun initANRTracking() {
        logMessage("ZennonixCrashTracker - ANR has been initialized.")

        val activityManager = context.getSystemService(
            Context.ACTIVITY_SERVICE
        ) as ActivityManager

        // A pid of 0 matches every process of this package, and at most 10 records come back,
        // newest first.
        val exitReasons: MutableList<ApplicationExitInfo> = activityManager.getHistoricalProcessExitReasons(
            context.packageName, 0, 10
        )

        if (exitReasons.isNotEmpty()) {

            // Only the most recent exit is checked for an ANR.
            val latestExitInfo: ApplicationExitInfo = exitReasons.get(0)
            if (latestExitInfo.reason == ApplicationExitInfo.REASON_ANR) {
                val anrJson = CrashEventFactory.buildAnrJson(
                    latestExitInfo,
                    latestExitInfo.timestamp,
                    latestExitInfo.description
                )

                if (anrJson == null) {
                    logMessage("ZennonixCrash Tracker - ANR is not available from ApplicationExitInfo.")
                } else {
                    logMessage("ZennonixCrash Tracker - ANR JSON: $anrJson")

                    // The exit timestamp is passed with the JSON, so the ANR is recorded at the
                    // time it happened rather than at this launch.
                    anrManager.recordANR(anrJson, latestExitInfo.timestamp)
                    logMessage("ZennonixCrashTracker - ANR captured.")
                }

            } else{
                logMessage("ZennonixCrash Tracker - No ANR found in ExitInfo.")
            }
        }

    }

    internal fun scheduleDataSyncJob() {
        scheduleBgSyncJob()
    }

    fun showLastSessionCrashedPopup(activity: Activity, isCancelable: Boolean = true) {
        // This flag is set only by dontShowAgain, and nothing shown here clears it.
        if (crashPreferences.getBoolean("dontShowPopupAgain", false)) {
            logMessage("ZennonixCrashTracker - \"Don't show\" option was selected.")
            return
        }

        if (isVersionArchived || !isErrorTrackingEnabled) {
            logMessage("ZennonixCrashTracker - Cannot show pop-up. App version has been archived.")
            return
        }

		if (exceptionManager.isEnabled()) {
            logMessage("ZennonixCrashTracker - Last crash has been tracked.")
            return
        }

        // The stored session string is parsed as JSON. A parse error is logged and, like a missing
        // string, ends up as null, which means no crash is offered.
        val crashInfo = runCatching {

            exceptionManager.getSessionId()?.let {
                JSONObject(it)
            }

        }.onFailure { error ->
            logError("ZennonixCrashTracker:\n${error.stackTraceToString()}")

        }.getOrNull()
		
		if (crashInfo == null) {
            logMessage("ZennonixCrashTracker - The last crash did not occur.")
            return
        }

		val wrappedContext = ActivityContextHelper.wrap(activity)

        // MaterialAlertDialogBuilder subclasses the AppCompat AlertDialog.Builder, so either
        // builder fits the calls below. The AppCompat one is used when the Material classes are
        // missing at runtime.
        val alertDialog = try {
            MaterialAlertDialogBuilder(activity, popupThemeRes)
        } catch (nc: NoClassDefFoundError) {
            AlertDialog.Builder(activity, popupThemeRes)
        }

        alertDialog.setCancelable(isCancelable)

        // If the application label is null, "App" goes into the title.
        alertDialog.setTitle(wrappedContext.resources.getString(R.string.crash_popup_title, activity.applicationInfo.loadLabel(activity.packageManager)?: "App"))
        alertDialog.setMessage(wrappedContext.resources.getString(R.string.crash_popup_message))
        alertDialog.setPositiveButton(
            wrappedContext.resources.getString(R.string.crash_popup_send_report),
            DialogInterface.OnClickListener { _, _ ->
                CoroutineScope(Dispatchers.IO).launch {
                    // setEnabled(true) runs only after sendReport returns inside the coroutine, so
                    // the popup can still appear before the send finishes.
                    exceptionManager.sendReport(crashInfo, true, true,false)
                    exceptionManager.setEnabled(true)
                }

                logMessage("ZennonixCrashTracker - \"Send Report\" option was clicked.")
            })
        alertDialog.setNegativeButton(wrappedContext.resources.getString(R.string.crash_popup_not_now), DialogInterface.OnClickListener { di,_ ->
            this.notnow()
        })

        alertDialog.setNeutralButton(wrappedContext.resources.getString(R.string.crash_popup_dont_show), DialogInterface.OnClickListener { di,_ ->
           this.dontShowAgain()
        })

        // Dialog buttons dismiss the dialog by default, so this listener also runs after each
        // button. Because of that, "Don't show" sets the flag to true as well.
        alertDialog.setOnDismissListener(DialogInterface.OnDismissListener { di ->
       this.popupDismissed()
        })

        val alert = alertDialog.create()
        alert.show()
        logMessage("ZennonixCrashTracker - Popup showed.")
    }

    private fun popupDismissed(){
        exceptionManager.setEnabled(true)
        logMessage("ZennonixCrashTracker - Clicked outside of the popup.")
    }

    private fun notnow(){
        exceptionManager.setEnabled(true)
        logMessage("ZennonixCrashTracker - \"Not now\" option was clicked.")
    }

    private fun dontShowAgain(){
        // apply() writes to disk asynchronously, and the in-memory value is visible to the check
        // in showLastSessionCrashedPopup straight away.
        crashPreferences.edit().putBoolean("dontShowPopupAgain", true).apply()
        logMessage("ZennonixCrashTracker - \"Don't now\" option was clicked.")

    }

	/**
     * Records the crash occurred in Flutter.
     *
     * @param issueName name of the crash particularly the error type
     * @param stacktrace The full stacktrace of the exception
     */
    fun recordFlutterCrash(issueName: String, stacktrace: String) {
        // A new scope is created for each call and is tied to no lifecycle, so the caller returns
        // before the report is built or sent.
        CoroutineScope(Dispatchers.IO).launch {
          // attemptInstantSync is read when the coroutine runs, not when recordFlutterCrash is
          // called.
          exceptionController.sendReport(CrashEventFactory.buildCrashJson(issueName, stacktrace, CrashType.FLUTTER_CRASH), false, attemptInstantSync,true)
        }

    }

    /**
     * Records the crash occurred in JavaScript.
     *
     * @param issueName name of the crash particularly the error type
     * @param stacktrace The full stacktrace of the exception
     */
    fun recordJsCrash(issueName: String, stacktrace: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // This is the same path as recordFlutterCrash, with the event tagged as
            // CrashType.JS_CRASH.
            exceptionController.sendReport(CrashEventFactory.buildCrashJson(issueName, stacktrace, CrashType.JS_CRASH), false, attemptInstantSync,true)

        }
    }
}
