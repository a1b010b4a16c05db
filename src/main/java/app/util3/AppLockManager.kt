/*
 * Holds one AppLock instance for the app and builds it with a callback, a color theme and one
 * locked-app entry. It also decides which screens the lock covers. getOrCreateManager creates the
 * instance on first use through createAppLock and passes a listener that forwards each event to
 * the mutable listener field; on auth success or error that listener then calls logout. The
 * library callback in createAppLock clears the passcode, stops a running JoinWebinarService on
 * success, and routes onAuthResult into handleAuthResult. appLockManager is shared by every method
 * and stays null until createAppLock runs, so attachActivity does nothing before then.
 */
package app.util3

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.core.content.ContextCompat
import app.util3.MeetingConstants.ServiceActions
import app.util3.AppLockCallback
import app.lock.AppLockThemeBase
import com.zoho.applock.AppLock
import com.zoho.applock.LockedApp
import com.zoho.meeting.AppResources
import com.zoho.meeting.MyApplication
import com.zoho.meeting.view.JoinWebinarService
import com.zoho.meeting.view.activity.WebinarJoinActivity
import com.zoho.meeting.view.activity.WebinarJoinDeeplinkActivity

object AppLockManager {
    /**
     * Outside receiver for lock events; the forwarding listener built in getOrCreateManager reads
     * this field at each event and skips it while it is null, so it can be set or swapped at any
     * time.
     */
    var listener: AppLockListener? = null

    /**
     * Works only on an instance that already exists: unlike lockApp it never creates one, so
     * calling it before getOrCreateManager or createAppLock has run has no effect.
     */
    fun attachActivity(activity: Activity?) {
        appLockManager?.openSettings(activity)
    }

    /**
     * Written by createAppLock and read by every other method and by the library callbacks; null
     * until createAppLock has run.
     */
    var appLockManager: AppLock? = null
    /**
     * Style keys that the theme in createAppLock passes to getColorForStyle. styleThird has no
     * branch of its own there, so it falls to the else branch and yields the accent color.
     */
    private const val styleDefault = 1
    private const val styleSecondary = 2
    private const val styleThird = 3
    private const val styleAccent = 4
    private const val styleWarning = 5
    /**
     * Maps to the primary color in getColorForStyle, which is the same result as styleDefault.
     */
    private var styleMuted = 6

    /**
     * onLockStateChanged is fed from the library's onLockEnabled and onLockDisabled callbacks,
     * with true and false.
     */
    interface AppLockListener {
        fun onAuthSuccess(requestCode: Int)
        fun onAuthError(requestCode: Int)
        fun onLockStateChanged(isLocked: Boolean)
    }

    /**
     * Creates the instance only while the field is null. Later calls return the stored instance,
     * so the forwarding listener below is bound once and createAppLock is not rerun from here.
     */
    fun getOrCreateManager(): AppLock? {
        if (appLockManager == null) {
            appLockManager = app.util3.AppLockManager.createAppLock(
                MyApplication.INSTANCE,
                object : AppLockListener {
                    // Forwards first and calls logout second, so the outer listener sees the event
                    // before logout runs; the error path below keeps the same order.
                    override fun onAuthSuccess(requestCode: Int) {
                        listener?.onAuthSuccess(requestCode)
                        MyApplication.INSTANCE.logout()
                    }

                    override fun onAuthError(requestCode: Int) {
                        listener?.onAuthError(requestCode)
                        MyApplication.INSTANCE.logout()
                    }

                    // Only forwards; a lock state change does not call logout.
                    override fun onLockStateChanged(locked: Boolean) {
                        listener?.onLockStateChanged(locked)
                    }
                })
        }
        return appLockManager
    }

    /**
     * Goes through getOrCreateManager, so unlike attachActivity it also works before the instance
     * exists.
     */
    fun lockApp() {
        getOrCreateManager()?.clearPasscode()
    }

    /**
     * Initializes the library and stores the result in appLockManager before it registers the
     * locked app and applies the initial screen set. The listener parameter shadows the object's
     * listener field, so the callback below reports to the caller's listener and not directly to
     * the field.
     */
    fun createAppLock(
        application: Application,
        listener: AppLockListener?
    ): AppLock? {
        appLockManager = AppLock.initializeWithOptions(
            application,
            object : AppLockCallback {
                override fun onAuthSuccess(requestCode: Int) {
                    // Runs only when the shared instance is set. The passcode is cleared first;
                    // then a running JoinWebinarService is told through a local broadcast and
                    // afterwards sent the stop-foreground action, in that order.
                    appLockManager?.let {
                        app.util3.AppLockManager.appLockManager?.clearPasscode()
                        if (AppUtils.isServiceRunning(JoinWebinarService::class.java)) {
                            val intent = Intent(
                                ServiceActions.ServiceActionNames.serviceClosedBroadcast
                            )
                            LocalBroadcastManager.getInstance(MyApplication.INSTANCE).sendBroadcast(intent)

                            // Checks the service again after the broadcast; if it has stopped by
                            // then, stopIntent is null and no startService call is made.
                            val stopIntent = if (AppUtils.isServiceRunning(JoinWebinarService::class.java)) {
                                Intent(MyApplication.INSTANCE, JoinWebinarService::class.java)
                            } else {
                                null
                            }
                            stopIntent?.action = ServiceActions.ServiceActionNames.stopForegroundAction
                            stopIntent?.let { MyApplication.INSTANCE.startService(it) }
                        }
                    }
                    // Reached whether or not the instance or the service existed.
                    listener?.onAuthSuccess(requestCode)
                }

                override fun onAuthError(requestCode: Int) {
                    // Errors also clear the passcode before they are reported.
                    app.util3.AppLockManager.appLockManager?.clearPasscode()
                    listener?.onAuthError(requestCode)
                }

                override fun onLockEnabled() {
                    listener?.onLockStateChanged(true)
                }

                override fun onLockDisabled() {
                    listener?.onLockStateChanged(false)
                }

                override fun onAuthStarted() {}
                override fun onAuthCancelled() {}
                // Both values may be null. handleAuthResult treats a null id like any id other
                // than "101", but a "101" id with a null locked value throws at its !! check.
                override fun onAuthResult(packageName: String?, locked: Boolean?) {
                    app.util3.AppLockManager.handleAuthResult(packageName, locked)
                }

                override fun onPasscodeChanged() {}
                override fun onAttemptChanged(inputs: Int) {}
                override fun onSettingsOpened() {}
                override fun onAppLockShown() {}
                override fun onStatusChanged(status: Int) {}
            },
            object : AppLockThemeBase() {
                override fun themeStyle(): Int {
                    return AppResources.StyleIds.appLockTheme
                }

                override fun primaryColor(): Int {
                    return getColorForStyle(application.applicationContext, styleDefault)
                }

                override fun secondaryColor(): Int {
                    return getColorForStyle(application.applicationContext, styleSecondary)
                }

                override fun thirdColor(): Int {
                    return getColorForStyle(application.applicationContext, styleThird)
                }

                override fun accentColor(): Int {
                    return getColorForStyle(application.applicationContext, styleAccent)
                }

                override fun warningColor(): Int {
                    return getColorForStyle(application.applicationContext, styleWarning)
                }

                @SuppressLint("ResourceAsColor")
                override fun warningTextColor(): Int {
                    return getColorForStyle(application.applicationContext, styleWarning)
                }

                @SuppressLint("ResourceAsColor")
                override fun warningIconColor(): Int {
                    return getColorForStyle(application.applicationContext, styleWarning)
                }

                override fun mutedColor(): Int {
                    return getColorForStyle(application.applicationContext, styleMuted)
                }

                override fun defaultColor(): Int {
                    return getDefaultColor(application.applicationContext)
                }

                override fun typeface(): Typeface? {
                    return null
                }
            },
            AppResources.LockIds.lockResource
        )

        // A single locked-app entry; its id "101" is the same string that handleAuthResult
        // compares against.
        val appList = mutableListOf<LockedApp>()

        val appName1 = application.getString(AppResources.StringIds.lockedAppName)
        val appDescription1 = application.getString(AppResources.StringIds.lockedAppDescription)
        val app1 = LockedApp(
            "101",
            appName1,
            appDescription1,
            true
        )

        appList.add(app1)
        // Registered on the instance stored above, so this step has an effect only when
        // initializeWithOptions returned non-null.
        appLockManager?.setLockedApps(appList)

        // Initial state: id "101" with first-time true passes over no screen and enables the lock.
        app.util3.AppLockManager.handleAuthResult("101", true)

        return appLockManager
    }

    /**
     * Any id other than "101", "101" with false, or a null id all leave the two webinar join
     * activities out of the lock (setLockedActivities takes the screens it passes over). The lock
     * is enabled in every branch.
     */
    fun handleAuthResult(id: String? = null, isFirstTimeSet: Boolean? = null){
        if (id != null) {
            // When id is "101", isFirstTimeSet must not be null, or !! throws
            // NullPointerException. Example: ("101", true) locks no activities, while ("101",
            // false) and ("202", true) both take the two-activity branch.
            if (id == "101" && isFirstTimeSet!!) {
                appLockManager?.setLockedActivities(emptyList());
                appLockManager?.setLockEnabled(true)
            } else {
                val activities = ArrayList<Class<*>>()
                activities.add(WebinarJoinActivity::class.java)
                activities.add(WebinarJoinDeeplinkActivity::class.java)
                appLockManager?.setLockedActivities(activities)
                appLockManager?.setLockEnabled(true)
            }

        }else{
            val activities = ArrayList<Class<*>>()
            activities.add(WebinarJoinActivity::class.java)
            activities.add(WebinarJoinDeeplinkActivity::class.java)
            appLockManager?.setLockedActivities(activities)
            appLockManager?.setLockEnabled(true)
        }
    }

    /**
     * Supplies the theme's defaultColor; it gives the same color as styleDefault and styleMuted in
     * getColorForStyle.
     */
    fun getDefaultColor(context: Context): Int {
        return ContextCompat.getColor(context, AppResources.ColorIds.primary)
    }

    /**
     * Example: 6 (styleMuted) gives primary, while 3 (styleThird) or any unknown key gives accent.
     */
    fun getColorForStyle(context: Context, style: Int): Int {
        return when (style) {
            styleDefault -> ContextCompat.getColor(context, AppResources.ColorIds.primary)
            styleSecondary -> ContextCompat.getColor(context, AppResources.ColorIds.secondary)
            styleAccent -> ContextCompat.getColor(context, AppResources.ColorIds.accent)
            styleWarning -> ContextCompat.getColor(context, AppResources.ColorIds.warning)
            styleMuted -> ContextCompat.getColor(context, AppResources.ColorIds.primary)
            else -> ContextCompat.getColor(context, AppResources.ColorIds.accent)
        }
    }
}
