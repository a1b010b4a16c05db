/*
 * Every setter writes through at once and does no validation, so the last call wins. Tracking
 * levels are matched to the logger's raw status by their value field.
 */
package app.theme

import androidx.annotation.StyleRes
import app.analytics2.ServiceLocator
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.quartz.Quartz
import com.zoho.quartz.ui.theme.ColorScheme
import com.zoho.quartz.ui.theme.QuartzTheme
import com.zoho.quartz.ui.theme.UiMode
import java.util.Locale

/**
 * Thin facade that forwards theme, locale and tracking settings to ZennonixModule, Quartz and the
 * logger; it holds no state apart from the dark-mode listener.
 */
object ZennonixThemeManager {
    /**
     * Each setDarkModeCallback call replaces this listener. This object stores it but never calls
     * onToggled itself.
     */
    var darkModeListener: ToggleListener? = null
    fun setDarkModeCallback(isDarkMode: (Boolean) -> Unit) {
        darkModeListener = DarkModeCallbackListener(isDarkMode)
    }
    fun enableDynamicTheming() {
        ZennonixModule.dynamicTheming = true
    }
    fun currentTrackingState(): TrackingLevel {
        val stateValue = ServiceLocator.logger.getTrackingStatus()
        // If the logger's status matches no entry's value, the result is UNKNOWN. If several
        // entries share a value, the first declared one wins.
        return TrackingLevel.values().firstOrNull { it.value == stateValue } ?: TrackingLevel.UNKNOWN
    }
    fun setLocale(locale: Locale) {
        ZennonixModule.locale = locale
    }

    fun setPopupThemeRes(@StyleRes popupThemeRes: Int) {
        ZennonixModule.popupThemeRes = popupThemeRes
    }

    /**
     * A new QuartzTheme is built on each call, so the light scheme, the dark scheme and the ui
     * mode are replaced together.
     */
    fun setTheme(lightColorScheme: ColorScheme, darkColorScheme: ColorScheme,uiMode: UiMode) {
        Quartz.setTheme(
            QuartzTheme(
                lightColorScheme = lightColorScheme,
                darkColorScheme = darkColorScheme,
                uiMode = uiMode
            )
        )
    }
    fun setSingleAppRecordingState(multiBased: Boolean) {
        ZennonixModule.singleAppRecordingState = multiBased
    }

    fun setStatusBarAppearance(statusBarAppearance: Boolean) {
        ZennonixModule.statusBarAppearance = statusBarAppearance
    }

    /**
     * False while the feedback screens run on their manifest theme because no theme resource was given.
     */
    var customThemeApplied: Boolean = true
        private set

    /**
     * This is the only way to change customThemeApplied, which starts as true.
     */
    fun setThemeApplied(isApplied: Boolean) {
        customThemeApplied = isApplied
    }

    fun setThemeRes( @StyleRes themeRes: Int) {
        ZennonixModule.themeRes = themeRes
    }

    /**
     * This is the inverse of currentTrackingState: it stores the level's value, which
     * currentTrackingState maps back.
     */
    fun setTrackingState(trackingState: TrackingLevel) {
        ServiceLocator.logger.setTrackingStatus(trackingState.value)
    }

    /**
     * Adapts the lambda given to setDarkModeCallback to the ToggleListener interface.
     */
    private class DarkModeCallbackListener(private val callback: (Boolean) -> Unit) : ToggleListener {
        override fun onToggled(flag: Boolean) {
            callback(flag)
        }
    }
}
