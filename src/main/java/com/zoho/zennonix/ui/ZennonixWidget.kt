/*
 * A ConstraintLayout that inflates a tracking-consent settings panel and keeps it in step with a
 * SettingActionImpl store. initView reads the stored tracking level, module presence and anonymity
 * type to set the switches and show or hide the user id, crash and console-log rows, then wires
 * the listeners. Any change to the crash, usage or user id controls goes through
 * applyTrackingStatus, which maps the three check states to one TrackingLevel, saves it and
 * refreshes the visible rows. The console-log switch writes the remote logger flag directly, and
 * the colour and typeface setters only style the text views.
 */
package com.zoho.zennonix.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.zoho.meeting.R
import app.theme.TrackingLevel.*
import zennonix.ui.listeners.ZennonixSettingsStore

class ZennonixWidget : ConstraintLayout {

    constructor(context: Context) : this(context, null) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defInt: Int) : super(context, attrs, defInt) {
        initView()
    }

    /**
     * Inflating with this as root attaches the layout as children. It happens on first access of
     * any view property below, since each resolves through widgetView. The hosting activity's
     * context is used when one is found, otherwise the view's own context.
     */
    private val widgetView by lazy { View.inflate(activity ?: context, R.layout.zennonix_widget, this) }
    /**
     * requireViewById throws when the id is absent from the inflated layout, so the layout must
     * keep every id looked up here.
     */
    private val userIdSwitch by lazy { widgetView.requireViewById<CheckBox>(R.id.user_id_switch) }
    private val crashTrackingSwitch by lazy { widgetView.requireViewById<SwitchCompat>(R.id.crash_tracking_switch) }
    private val usageTrackingSwitch by lazy { widgetView.requireViewById<SwitchCompat>(R.id.usage_tracking_switch) }
    private val crashTrackingTitle by lazy { widgetView.requireViewById<TextView>(R.id.crash_tracking_title) }
    private val crashTrackingDesc by lazy { widgetView.requireViewById<TextView>(R.id.crash_tracking_desc) }
    private val usageTrackingTitle by lazy { widgetView.requireViewById<TextView>(R.id.usage_tracking_title) }
    private val usageTrackingDesc by lazy { widgetView.requireViewById<TextView>(R.id.usage_tracking_desc) }
    private val anonTitle by lazy { widgetView.requireViewById<TextView>(R.id.anon_title) }
    private val anonDesc by lazy { widgetView.requireViewById<TextView>(R.id.anon_desc) }
    private val userUIGroup by lazy { widgetView.requireViewById<Group>(R.id.user_ui_group) }
    private val logsUIGroup by lazy { widgetView.requireViewById<Group>(R.id.logs_ui_group) }
    private val crashUIGroup by lazy { widgetView.requireViewById<Group>(R.id.crash_ui_group) }
    private val consoleLogsTitle by lazy { widgetView.requireViewById<TextView>(R.id.console_logs_title) }
    private val consoleLogsDesc by lazy { widgetView.requireViewById<TextView>(R.id.console_logs_desc) }
    private val consoleLogsSwitch by lazy { widgetView.requireViewById<SwitchCompat>(R.id.console_logs_switch) }
    /**
     * Created per widget, but it holds no state, so several widgets read and write the same global
     * settings.
     */
    private val settingAction: ZennonixSettingsStore = SettingActionImpl()
    /**
     * Set only in initView; presence is not rechecked later, so a module that appears after
     * construction does not bring its row back.
     */
    private var loggerPresent: Boolean = false
    private var crashModulePresent: Boolean = false

    private fun initView() {
        loggerPresent = settingAction.checkLoggerIsPresent()
        crashModulePresent = settingAction.checkCrashModuleIsPresent()
        // Each known level sets both switches, and the WITH_PII variants pass true to
        // setUpUserIdSwitch while the WITHOUT_PII ones pass false. NO_TRACKING hides the user id
        // row outright. Any other level leaves the switches and row at their layout defaults.
        when (settingAction.consentState) {
            NO_TRACKING -> {
                crashTrackingSwitch.isChecked = false
                usageTrackingSwitch.isChecked = false
                userUIGroup.visibility = View.GONE
            }
            USAGE_AND_CRASH_TRACKING_WITH_PII -> {
                crashTrackingSwitch.isChecked = true
                usageTrackingSwitch.isChecked = true
                setUpUserIdSwitch(true)
            }
            USAGE_AND_CRASH_TRACKING_WITHOUT_PII -> {
                crashTrackingSwitch.isChecked = true
                usageTrackingSwitch.isChecked = true
                setUpUserIdSwitch(false)
            }
            ONLY_CRASH_TRACKING_WITH_PII -> {
                crashTrackingSwitch.isChecked = true
                usageTrackingSwitch.isChecked = false
                setUpUserIdSwitch(true)
            }
            ONLY_CRASH_TRACKING_WITHOUT_PII -> {
                crashTrackingSwitch.isChecked = true
                usageTrackingSwitch.isChecked = false
                setUpUserIdSwitch(false)
            }
            ONLY_USAGE_TRACKING_WITH_PII -> {
                crashTrackingSwitch.isChecked = false
                usageTrackingSwitch.isChecked = true
                setUpUserIdSwitch(true)
            }
            ONLY_USAGE_TRACKING_WITHOUT_PII -> {
                crashTrackingSwitch.isChecked = false
                usageTrackingSwitch.isChecked = true
                setUpUserIdSwitch(false)
            }
            else -> {}
        }
        // The crash row is shown only if the crash module instance exists; otherwise its switch
        // stays in the layout but hidden.
        crashUIGroup.visibility = if (crashModulePresent) View.VISIBLE else View.GONE
        updateLogsUi()

        // Title and description clicks toggle nothing; they only re-save the level built from the
        // current check states.
        userIdSwitch.setOnCheckedChangeListener { _, _ -> applyTrackingStatus() }
        anonDesc.setOnClickListener { applyTrackingStatus() }
        anonTitle.setOnClickListener { applyTrackingStatus() }
        crashTrackingSwitch.setOnCheckedChangeListener { _, _ -> applyTrackingStatus() }
        crashTrackingDesc.setOnClickListener { applyTrackingStatus() }
        crashTrackingTitle.setOnClickListener { applyTrackingStatus() }
        usageTrackingSwitch.setOnCheckedChangeListener { _, _ -> applyTrackingStatus() }
        usageTrackingDesc.setOnClickListener { applyTrackingStatus() }
        usageTrackingTitle.setOnClickListener { applyTrackingStatus() }
        // This writes the remote logger flag directly rather than through applyTrackingStatus, so
        // toggling it leaves the tracking level as it is.
        consoleLogsSwitch.setOnCheckedChangeListener { _, isChecked -> settingAction.setRemoteLoggerEnabled(isChecked) }
    }

    /**
     * An anonymityType of 0 hides the user id row at every level. Otherwise the row is shown and
     * its box set to isTracking, e.g. ONLY_USAGE_TRACKING_WITH_PII with anonymityType 1 shows the
     * row checked.
     */
    private fun setUpUserIdSwitch(isTracking: Boolean) {
        if (settingAction.anonymityType != 0) {
            userUIGroup.visibility = View.VISIBLE
            userIdSwitch.isChecked = isTracking
        } else {
            userUIGroup.visibility = View.GONE
        }
    }

    fun applyTrackingStatus() {
        // Both switches on is tested first, then crash alone, then usage alone. For example, crash
        // on, usage off and the id box checked gives ONLY_CRASH_TRACKING_WITH_PII. Both off gives
        // NO_TRACKING whatever the id box says. The id box is read even while its row is hidden.
        val trackingState = if (crashTrackingSwitch.isChecked && usageTrackingSwitch.isChecked) {
            if (userIdSwitch.isChecked) USAGE_AND_CRASH_TRACKING_WITH_PII else USAGE_AND_CRASH_TRACKING_WITHOUT_PII
        } else if (crashTrackingSwitch.isChecked) {
            if (userIdSwitch.isChecked) ONLY_CRASH_TRACKING_WITH_PII else ONLY_CRASH_TRACKING_WITHOUT_PII
        } else {
            if (usageTrackingSwitch.isChecked) {
                if (userIdSwitch.isChecked) ONLY_USAGE_TRACKING_WITH_PII else ONLY_USAGE_TRACKING_WITHOUT_PII
            } else NO_TRACKING
        }
        settingAction.setTrackingStatus(trackingState)
        // Runs after the level is saved, so the console-log switch is re-read from the stored
        // remote logger flag.
        updateLogsUi()
        // Like setUpUserIdSwitch, this shows the user id row for any non-NO_TRACKING level
        // only when anonymityType is not 0.
        if (trackingState == NO_TRACKING || settingAction.anonymityType == 0) {
            userUIGroup.visibility = View.GONE
        } else {
            userUIGroup.visibility = View.VISIBLE
        }
    }

    /**
     * When loggerPresent is false, the row is hidden and the switch is left untouched. Otherwise,
     * copying the stored flag into the switch fires its listener only if the check state changes,
     * and that listener writes the same value back through setRemoteLoggerEnabled.
     */
    fun updateLogsUi() {
        if (loggerPresent) {
            logsUIGroup.visibility = View.VISIBLE
            consoleLogsSwitch.isChecked = settingAction.remoteLoggerState
        } else {
            logsUIGroup.visibility = View.GONE
        }
    }

    /**
     * Colours only the four description views; the switches and the user id box keep their own
     * colours.
     */
    fun setHintTextColor(@ColorInt color: Int) {
        usageTrackingDesc.setTextColor(color)
        crashTrackingDesc.setTextColor(color)
        anonDesc.setTextColor(color)
        consoleLogsDesc.setTextColor(color)
    }

    /**
     * Colours only the four title views, matching the description views set by setHintTextColor.
     */
    fun setTitleTextColor(@ColorInt color: Int) {
        usageTrackingTitle.setTextColor(color)
        crashTrackingTitle.setTextColor(color)
        anonTitle.setTextColor(color)
        consoleLogsTitle.setTextColor(color)
    }

    /**
     * Sets the typeface on each title and description pair; the switches and the user id box are
     * not restyled.
     */
    fun setTypeFace(typeface: Typeface) {
        usageTrackingDesc.typeface = typeface
        usageTrackingTitle.typeface = typeface

        crashTrackingDesc.typeface = typeface
        crashTrackingTitle.typeface = typeface

        anonDesc.typeface = typeface
        anonTitle.typeface = typeface

        consoleLogsDesc.typeface = typeface
        consoleLogsTitle.typeface = typeface
    }

    // Unwraps the context chain to find the hosting activity, if any.
    private val activity: Activity?
        get() {
            // The loop follows baseContext through wrappers until it finds an Activity. It stops
            // with null at the first context that is not a ContextWrapper.
            var ctx = context
            while (ctx is ContextWrapper) {
                if (ctx is Activity) {
                    return ctx
                }
                ctx = ctx.baseContext
            }
            return null
        }
}
