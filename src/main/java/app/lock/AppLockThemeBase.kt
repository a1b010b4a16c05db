package app.lock

import android.graphics.Typeface
import com.zoho.applock.LockScreenTheme

/**
 * The app's colours for the lock screens, given by style (primary, secondary, accent, warning,
 * muted, default) and laid onto the lock library's LockScreenTheme: the library's text, hint,
 * error and button colours read these. Icons, logo and divider keep the library's own (0).
 */
abstract class AppLockThemeBase : LockScreenTheme() {
    abstract fun themeStyle(): Int
    abstract fun primaryColor(): Int
    abstract fun secondaryColor(): Int
    abstract fun thirdColor(): Int
    abstract fun accentColor(): Int
    abstract fun warningColor(): Int
    abstract fun warningTextColor(): Int
    abstract fun warningIconColor(): Int
    abstract fun mutedColor(): Int
    abstract fun defaultColor(): Int
    abstract fun typeface(): Typeface?

    override fun getTypeface(): Typeface? = typeface()

    /** The library colours its dialog buttons and highlights with this. */
    override fun getStatusBarColor(): Int = accentColor()

    override fun getPrimaryTextColor(): Int = primaryColor()

    override fun getSecondaryTextColor(): Int = secondaryColor()

    override fun getHintTextColor(): Int = mutedColor()

    override fun getErrorTextColor(): Int = warningTextColor()

    override fun getDefaultTextColor(): Int = defaultColor()

    override fun getIconRes(): Int = 0

    override fun getTitleTextRes(): Int = 0

    override fun getButtonTextRes(): Int = 0

    override fun getButtonBackgroundRes(): Int = 0

    override fun getLogoRes(): Int = 0

    override fun getDividerRes(): Int = 0
}
