package com.zoho.zennonix.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zoho.zennonix.core.ActivityContextHelper
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.ZennonixUtils
import zennonix.ui.listeners.ZennonixSettingsStore
import settings.SettingViewModelFactory
import app.theme.ZennonixThemeManager
import com.google.android.material.color.DynamicColors
import zennonix.R
import zennonix.ui.listeners.AnalyticsSettingsInsetsListener
import zennonix.ui.listeners.AnalyticsSettingsPaddingListener

/**
 * The **Zennonix Analytics Settings Activity** displays and manages the settings UI for
 * the Zennonix Analytics SDK.
 *
 * This activity allows users to view and modify various configurations, including:
 *
 * - Enabling/disabling user ID tracking
 * - Toggling crash tracking
 * - Toggling usage tracking
 * - Toggling logs (remote logging) functionality
 *
 * It coordinates the communication between the UI components (like SwitchCompat and Group)
 * and the underlying settings logic by utilizing a [SettingViewModel] instance and
 * an [ZennonixSettingsStore].
 *
 * ### Integration Notes
 * - The UI reflects the visibility and switch states observed from the `SettingViewModel`.
 * - Integrates edge-to-edge insets and status bar management.
 */
class ZennonixAnalyticsSettingsActivity : AppCompatActivity() {

    /**
     * Lazy-initialized [AppCompatCheckBox] to control User ID tracking state.
     */
    private val userIdCheckBox by lazy { requireViewById<AppCompatCheckBox>(R.id.userIdCheckBox) }

    /**
     * Lazy-initialized [SwitchCompat] to enable or disable crash tracking.
     */
    private val crashTrackingSwitch by lazy { requireViewById<SwitchCompat>(R.id.crashTrackingSwitch) }

    /**
     * Lazy-initialized [SwitchCompat] to enable or disable usage metrics tracking.
     */
    private val usageTrackingSwitch by lazy { requireViewById<SwitchCompat>(R.id.usageTrackingSwitch) }

    /**
     * The UI group that contains crash-related settings controls.
     */
    private val crashUIGroup by lazy { requireViewById<Group>(R.id.crashUI) }

    /**
     * The UI group that contains user-related settings controls.
     */
    private val userUIGroup by lazy { requireViewById<Group>(R.id.userUI) }

    /**
     * Lazy-initialized [SwitchCompat] to enable or disable logging functionality.
     */
    private val logsSwitch by lazy { requireViewById<SwitchCompat>(R.id.logsSwitch) }

    /**
     * The UI group controlling log-related settings.
     */
    private val logsUIGroup by lazy { requireViewById<Group>(R.id.logsUI) }

    /**
     * Reference to the [SettingViewModel] providing real-time state updates through `LiveData`.
     */
    lateinit var viewModel: SettingViewModel

    /**
     * A pluggable store that performs analytics setting operations.
     *
     * By default, [SettingActionImpl] is used.
     */
    var settingsStore: ZennonixSettingsStore = SettingActionImpl()

    /**
     * A non-null ZennonixModule.locale replaces the locale in the override configuration before it
     * is handed to the superclass; when it is null the configuration passes through unchanged.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        ZennonixModule.locale?.let {
            overrideConfiguration.locale = it
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(newBase: Context) {
        // The wrapped context is what the activity attaches to, so resources resolved later see
        // whatever the helper applies.
        super.attachBaseContext(ActivityContextHelper.wrap(newBase))
    }
    /**
     * Lifecycle method invoked when the activity is created.
     *
     * Responsibilities:
     * - Applies the selected or dynamic theme to the activity.
     * - Enables edge-to-edge display.
     * - Inflates settings layout and initializes UI references.
     * - Configures `SettingViewModel` and sets observers to reflect configuration state.
     * - Sets up click listeners, switches, and callbacks for user interactions.
     * - Initializes toolbar behavior and applies system insets.
     *
     * The theme is configured according to:
     * - [ZennonixModule.themeRes] (custom themes)
     * - [ZennonixModule.dynamicTheming] (dynamic theming)
     *
     * @param savedInstanceState The previous state of the activity, if available.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        // Determine which theme to use for the activity (custom, dynamic, or default)
        if (ZennonixModule.themeRes != 0) {
            setTheme(ZennonixModule.themeRes)
            // Dynamic theming is only applied on top of a custom theme; the default-theme branch
            // never calls it.
            if (ZennonixModule.dynamicTheming) {
                DynamicColors.applyToActivityIfAvailable(this)
            }
        } else {
            setTheme(R.style.Theme_Zennonix_Default)
            // With the default theme, status bar appearance is reset through the theme manager,
            // since no custom theme supplies its own.
            ZennonixThemeManager.setStatusBarAppearance(false)
        }
        
        // setTheme must run before super.onCreate and setContentView, otherwise the inflated views
        // keep the previous theme's attributes.
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        
        setContentView(R.layout.zennonix_settings_layout)

        // Initialize the ViewModel with the required SettingsStore logic.
        val viewModelFactory = SettingViewModelFactory(settingsStore)
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(SettingViewModel::class.java)

        // Initialize view references
        val myToolbar = requireViewById<Toolbar>(R.id.app_bar)
        val backIcon = requireViewById<ImageView>(R.id.backIcon)
        val rootView = requireViewById<View>(R.id.rootContent)
        // The dark mode listener, when registered, is told the current mode each time the activity
        // is created, including after recreation.
        ZennonixThemeManager.darkModeListener?.onToggled(ZennonixUtils.isDarkMode(this))
        val windowInsetsController = WindowInsetsControllerCompat(window, rootView)
        // Edge-to-edge draws content behind the status bar, so icon contrast is set explicitly
        // from ZennonixModule.statusBarAppearance.
        windowInsetsController.isAppearanceLightStatusBars = ZennonixModule.statusBarAppearance
        // Window.isNavigationBarContrastEnforced exists only from API 29; on older levels the
        // system keeps its default scrim.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }

        // Apply system bar insets as view padding
        ViewCompat.setOnApplyWindowInsetsListener(rootView, AnalyticsSettingsPaddingListener())
        // The root and the toolbar each take only the insets they need: the root pads for the
        // navigation bar, the toolbar for the status bar, so neither inset is applied twice.
        ViewCompat.setOnApplyWindowInsetsListener(myToolbar, AnalyticsSettingsInsetsListener())

        // Back button navigation
        backIcon.setOnClickListener(::onBackClicked)
        setSupportActionBar(myToolbar)
        // setSupportActionBar has just been called, so the action bar is expected to be non-null
        // here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)

        // Observers for visibility (UI groups)
        viewModel.crashUIGroupVisibility.observe(this, Observer { visibility ->
            crashUIGroup.visibility = visibility
        })

        // Each UI group's visibility comes only from the ViewModel, so groups can be hidden
        // without changing this activity.
        viewModel.userUIGroupVisibility.observe(this, Observer { visibility ->
            userUIGroup.visibility = visibility
        })

        viewModel.logsUIGroupVisibility.observe(this, Observer { visibility ->
            logsUIGroup.visibility = visibility
        })

        // Observers for switch states
        viewModel.userIdSwitchState.observe(this, Observer { state ->
            userIdCheckBox.isChecked = state
        })

        // Observers are registered before the change listeners, so the first state delivered once
        // the lifecycle starts also reaches the listeners; setting isChecked calls a listener only
        // when the value actually changes.
        viewModel.crashTrackingSwitchState.observe(this, Observer { state ->
            crashTrackingSwitch.isChecked = state
        })

        viewModel.usageTrackingSwitchState.observe(this, Observer { state ->
            usageTrackingSwitch.isChecked = state
        })

        viewModel.logsSwitchState.observe(this, Observer { state ->
            logsSwitch.isChecked = state
        })

        // User tracking checkbox
        userIdCheckBox.setOnCheckedChangeListener(::onUserIdSwitchChanged)

        // Crash tracking toggle
        crashTrackingSwitch.setOnCheckedChangeListener(::onCrashTrackingChanged)

        // Usage tracking toggle
        usageTrackingSwitch.setOnCheckedChangeListener(::onUsageTrackingChanged)

        // Logs (RemoteLogger) toggle
        logsSwitch.setOnCheckedChangeListener(::onLogsSwitchChanged)
    }

    companion object {
        // The bodies of the root's and the toolbar's insets listeners (zennonix.ui.listeners'
        // AnalyticsSettingsPaddingListener and AnalyticsSettingsInsetsListener call them).
        /**
         * Applies navigation bar padding insets to the given view.
         *
         * Ensures the view avoids overlapping the gesture navigation area on edge-to-edge supported devices.
         *
         * @param v The view to apply padding adjustments to.
         * @param windowInsets The collected window insets.
         * @return The same insets, unconsumed.
         */
        @JvmStatic
        fun applyWindowPadding(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
            val bars = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
            v.updatePadding(
                left = bars.left,
                right = bars.right,
                bottom = bars.bottom
            )
            // Insets are returned unconsumed so child views still receive them.
            return windowInsets
        }

        /**
         * Applies status bar padding insets to the given view.
         *
         * Ensures the view avoids overlapping the status bar area.
         *
         * @param v The view to apply padding adjustments to.
         * @param windowInsets The collected window insets.
         * @return The same insets, unconsumed.
         */
        @JvmStatic
        fun applyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
            val bars = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.updatePadding(
                top = bars.top
            )
            // Only top padding changes; the toolbar's left, right and bottom padding stay as set in
            // the layout.
            return windowInsets
        }
    }

    /**
     * Handler for the back navigation button in the settings UI.
     *
     * @param view The clicked view (back icon).
     */
    private fun onBackClicked(view: View) =
        finish()

    /**
     * Handler for changes to the user ID tracking switch.
     *
     * @param buttonView The changed button/switch view.
     * @param isChecked The new state of the switch.
     */
    private fun onUserIdSwitchChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // Changes go only to the ViewModel; the observers above then push the resulting state back
        // to the checkbox.
        viewModel.updateUserIdSwitchState(isChecked)
    }

    /**
     * Handler for changes to the crash tracking switch.
     *
     * @param buttonView The changed button/switch view.
     * @param isChecked The new state of the switch.
     */
    private fun onCrashTrackingChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        viewModel.updateCrashTrackingSwitchState(isChecked)
    }

    /**
     * Handler for changes to the usage tracking switch.
     *
     * @param buttonView The changed button/switch view.
     * @param isChecked The new state of the switch.
     */
    private fun onUsageTrackingChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // The usage tracking switch forwards to updateTrackingState, a name that differs from the
        // pattern used by the other switches.
        viewModel.updateTrackingState(isChecked)
    }

    /**
     * Handler for changes to the logs (RemoteLogger) switch.
     *
     * @param buttonView The changed button/switch view.
     * @param isChecked The new state of the switch.
     */
    private fun onLogsSwitchChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // The logs switch toggles remote logging through setRemoteLoggerEnabled.
        viewModel.setRemoteLoggerEnabled(isChecked)
    }
}
