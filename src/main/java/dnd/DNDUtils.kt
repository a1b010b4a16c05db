/*
 * Wraps NotificationManager calls that switch Do Not Disturb on and off and that manage one
 * automatic zen rule for screen sharing. enableDnd and restoreInterruptionFilter share the
 * in-memory savedFilter. enableDnd can record the current filter before forcing NONE, and restore
 * puts that filter back once, falling back to ALL, then forgets it. The zen rule's ID is kept in
 * the DND preferences under RULE_ID_KEY. createScreenShareRule adds or reactivates the rule,
 * ensureScreenShareRule switches an existing rule's condition off, and removeScreenShareRule
 * deletes the rule and clears the stored ID. Each call that changes the system filter or rule
 * first requires notification policy access, and returns early or false without it.
 */
package dnd

import android.app.AutomaticZenRule
import android.app.NotificationManager
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.UserManager
import android.service.notification.Condition
import android.service.notification.ZenPolicy
import androidx.annotation.RequiresApi
import androidx.core.net.toUri
import app.util3.LogHelper
import app.audio2.runCatchingLogging
import com.zoho.meeting.sdk.android.R
import sharedpreference.PreferenceUtil

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
internal object DNDUtils {
    const val RULE_ID_KEY = "screen_share_dnd_rule_id"

    /**
     * Held only in memory, so it is lost when the process ends; null means there is nothing to
     * restore.
     */
    private var savedFilter: Int? = null

    fun clearSavedFilter() {
        savedFilter = null
    }

    /**
     * True exactly when hasManagedProfile reports false, including when that check throws.
     */
    fun isPolicyDenied(context: Context): Boolean = !hasManagedProfile(context)

    fun restoreInterruptionFilter(
        context: Context,
        restoreToSaved: Boolean = true
    ): Boolean {
        if (!isPolicyAccessGranted(context)) return false

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Example: if enableDnd saved PRIORITY, restore sets PRIORITY; with restoreToSaved false
        // or nothing saved, ALL is set.
        val targetFilter = if (restoreToSaved && savedFilter != null) {
            savedFilter!!
        } else {
            NotificationManager.INTERRUPTION_FILTER_ALL
        }

        notificationManager.setInterruptionFilter(targetFilter)

        // The saved value is consumed, so a second restore falls back to ALL.
        clearSavedFilter()
        return true
    }

    @RequiresApi(Build.VERSION_CODES.VANILLA_ICE_CREAM)
    fun ensureScreenShareRule(context: Context, appName: String) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) return
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (!nm.isNotificationPolicyAccessGranted) return

        val conditionUri = buildRuleUri(context).toUri()
        // The condition carries STATE_FALSE, so applying it to the stored rule switches the rule's
        // condition off.
        val condition = Condition(conditionUri, buildRuleName(context, appName), Condition.STATE_FALSE)

        // Without a stored ID there is no rule to update, and nothing is done.
        val ruleId = getRuleId() ?: return
        val exists = getRule(nm, ruleId) != null

        if (exists) {
            // If the update throws or the rule no longer exists, the rule is removed and its
            // stored ID cleared, so the next create starts fresh.
            try { nm.setAutomaticZenRuleState(ruleId, condition) } catch (_: Exception) { removeScreenShareRule(context) }
        } else {
            removeScreenShareRule(context)
        }
    }

    private fun isRuleEnabled(notificationManager: NotificationManager, ruleId: String): Boolean {
        return if (notificationManager.isNotificationPolicyAccessGranted) {
            // A missing rule and a failed lookup both count as not enabled.
            val rule = try { notificationManager.getAutomaticZenRule(ruleId) } catch (_: Exception) { null }
            rule?.isEnabled ?: false
        } else false
    }

    private fun getRuleId(): String? = getPreferences().getString(RULE_ID_KEY, null)

    private fun getRule(notificationManager: NotificationManager, ruleId: String): AutomaticZenRule? {
        return try {
            notificationManager.getAutomaticZenRule(ruleId)
        } catch (_: Exception) {
            null
        }
    }

    private fun getPreferences(): SharedPreferences {
        return PreferenceUtil.getDndPrefs()
    }

    fun isPolicyAccessGranted(context: Context): Boolean {
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return nm.isNotificationPolicyAccessGranted
    }

    /** Do Not Disturb is on: the interruption filter lets less than everything through. */
    fun isDndActive(context: Context): Boolean {
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // With PRIORITY (2) or NONE (4) the filter is above ALL (1), so this returns true; with
        // UNKNOWN (0) it returns false.
        return nm.currentInterruptionFilter > NotificationManager.INTERRUPTION_FILTER_ALL
    }

    fun enableDnd(context: Context, saveCurrentFilter: Boolean = true): Boolean {
        if (!isPolicyAccessGranted(context)) return false

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (saveCurrentFilter) {
            // Only the latest saved filter is kept. If this is called twice with saving on, the
            // second call records NONE, because the first call already set it.
            savedFilter = notificationManager.currentInterruptionFilter
        }

        notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_NONE)

        return true
    }

    @RequiresApi(Build.VERSION_CODES.VANILLA_ICE_CREAM)
    fun createScreenShareRule(
        context: Context,
        configActivity: Class<*>,
        appName: String,
        onError: () -> Unit = {}
    ): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) return false
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (!nm.isNotificationPolicyAccessGranted) return false

        val ruleName = buildRuleName(context, appName)
        val conditionUri = buildRuleUri(context).toUri()
        val condition = Condition(
            conditionUri,
            ruleName,
            Condition.STATE_TRUE
        )


        var ruleId = getRuleId()

        // Case 1: Rule already exists & enabled → just update state
        if (ruleId != null && isRuleEnabled(nm, ruleId)) {
            // The rule is left as it is and only its condition is set to true; any failure inside
            // is handled by runCatchingLogging, and true is still returned.
            runCatchingLogging {
                nm.setAutomaticZenRuleState(ruleId!!, condition)
            }
            return true
        }

        // Build policy
        val policy = ZenPolicy.Builder()
            .allowMedia(false)
            .allowSystem(false)
            .allowCalls(ZenPolicy.PEOPLE_TYPE_NONE)
            .allowMessages(ZenPolicy.PEOPLE_TYPE_NONE)
            .allowEvents(false)
            .build()

       val rule = try {
           // The rule uses the PRIORITY filter with a policy that lets through no media, system
           // sounds, calls, messages or events, and it is created enabled. If construction throws,
           // onError runs and false is returned before any stored rule is touched.
           AutomaticZenRule(
                ruleName,
                null,
                ComponentName(context, configActivity),
                conditionUri,
                policy,
                NotificationManager.INTERRUPTION_FILTER_PRIORITY,
                true,
            )
        } catch (_: Exception) {
           LogHelper.logDebug("ZEN_RULE", "AutomaticZenRule builder not supported")
           onError.invoke()
           return false
       }

        // Clean up old rule if present but not enabled
        if (ruleId != null) {
            nm.removeAutomaticZenRule(ruleId)
            saveRuleId(null)
        }

        // Add fresh rule
        ruleId = nm.addAutomaticZenRule(rule)
        // addAutomaticZenRule returns the new ID. It is saved before the condition is set to true,
        // so later calls find this rule.
        if (ruleId != null) {
            saveRuleId(ruleId)
            runCatchingLogging {
                ruleId?.let { nm.setAutomaticZenRuleState(it, condition) }
            }
            return true
        }
        return false
    }

    /**
     * The rule name is the app name followed by a localized suffix. The same name is used both
     * when the rule is created and when its condition is set.
     */
    private fun buildRuleName(context: Context, appName: String) = "$appName ${context.getString(R.string.dnd_rule_name_suffix)}"

    /**
     * The URI depends only on the package name, so every call builds the same condition URI.
     */
    private fun buildRuleUri(context: Context) = "app://${context.packageName}/screen_share_condition"

    fun hasManagedProfile(context: Context): Boolean {
        return try {
            // From API 30 the current user is checked directly. Earlier versions count any active
            // device admin that is also profile owner. Any Throwable gives false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val userManager = context.getSystemService(Context.USER_SERVICE) as UserManager
                userManager.isManagedProfile
            } else {
                val dpm = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
                val admins = dpm.activeAdmins
                admins?.any { dpm.isProfileOwnerApp(it.packageName) } ?: false
            }
        } catch (_: Throwable) {
            false
        }
    }

    fun removeScreenShareRule(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) return
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (!nm.isNotificationPolicyAccessGranted) return

        // A failed removal is handled inside runCatchingLogging, and the stored ID is cleared
        // regardless.
        getRuleId()?.let { ruleId ->
            runCatchingLogging {
                nm.removeAutomaticZenRule(ruleId)
            }
        }
        saveRuleId(null)
    }

    private fun saveRuleId(ruleId: String?) {
        PreferenceUtil.putString(getPreferences(), RULE_ID_KEY, ruleId)
    }
}
