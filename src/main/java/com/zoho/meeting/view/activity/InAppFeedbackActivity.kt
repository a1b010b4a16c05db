/*
 * A subclass of the library FeedbackActivity that decides where the back action goes. onCreate
 * stores a target class name from the intent extras and applies bottom insets and a background
 * colour. onBackPressed first lets fragments pop, and then uses resolveTargetClass to map the
 * stored name to one of three activities. Only WebinarJoinActivity gets special handling: the task
 * is closed or the screen goes back, and that activity is started again after a delay. Every other
 * case falls back to the default back behaviour.
 */
package com.zoho.meeting.view.activity

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.util3.AppUtils
import app.util3.MeetingConstants
import com.zoho.meeting.AppResources
import com.zoho.vtouch.feedback.FeedbackActivity

class InAppFeedbackActivity : FeedbackActivity() {
    var targetClassName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        targetClassName = extras?.getString(MeetingConstants.IntentExtras.IntentExtraNames.targetClassNameKey)

        // The non-null assertion throws if the content view cannot be found.
        val rootView = findViewById<View>(android.R.id.content)!!
        AppUtils.applyBottomInsets(rootView)
        rootView.setBackgroundColor(getColor(AppResources.ColorIds.backgroundColor))
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            super.onBackPressed()
            return
        }

        val targetClass = resolveTargetClass()

        if (targetClass != null) {

            if (targetClass == WebinarJoinActivity::class.java) {

                val activityManager =
                    getSystemService(
                        Context.ACTIVITY_SERVICE,
                    ) as ActivityManager

                // Only the app's first task is checked, and numActivities of 1 means this activity
                // is the only one in it.
                val appTask =
                    activityManager.appTasks.firstOrNull()

                val taskInfo =
                    appTask?.taskInfo

                val isSingleTaskSingleActivity =
                    appTask != null &&
                        taskInfo != null &&
                        taskInfo.numActivities == 1

                if (isSingleTaskSingleActivity) {
                    // Only activity in the task: close the whole task
                    finishAndRemoveTask()
                } else {
                    // Otherwise simply go back
                    super.onBackPressed()
                }

                // Launch WebinarJoinActivity after short delay
                Handler(Looper.getMainLooper()).postDelayed({
                    // This runs 500 ms later on the main thread, after this activity has finished,
                    // and REORDER_TO_FRONT brings back an existing WebinarJoinActivity instead of
                    // stacking a new copy.
                    val intent =
                        Intent(this, targetClass).apply {
                            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        }
                    startActivity(intent)
                }, 500)

                return
            }

            super.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Matching uses Class.toString(), which prefixes "class ", so the extra must look like "class
     * com.zoho.meeting.view.activity.MainActivity". A bare qualified name, or any other class,
     * gives null, and back then uses the default behaviour.
     */
    fun resolveTargetClass() : Class<out AppCompatActivity>? {
        return when (targetClassName) {

            WebinarJoinActivity::class.java.toString() -> {
                WebinarJoinActivity::class.java
            }

            SplashActivity::class.java.toString() -> {
                SplashActivity::class.java
            }

            MainActivity::class.java.toString() -> {
                MainActivity::class.java
            }

            else -> {
                null
            }
        }
    }

}
