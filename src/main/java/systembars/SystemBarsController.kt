/*
 * Applies status and navigation bar colors, icon appearance, visibility and behavior to a window,
 * handing appearance and visibility to an InsetsController built over the window and view. Without
 * a window that controller is null, so setters do nothing and getters fall back to false or zero.
 * Visibility is read from the view's root window insets rather than from the window.
 */
package systembars

import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import insets.InsetsController
import insets.ViewInsetsUtils

class SystemBarsController(
    val view: View,
    val window: Window?,
) : BottomViewHandler {

    /**
     * Null exactly when window is null, and every later null check on it relies on this pairing.
     */
    private val insetsController = window?.let { InsetsController(it, view) }

    /**
     * The window flag exists only from API 29, so older releases report false.
     */
    override fun isNavigationBarContrastEnforced(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            window != null && window.isNavigationBarContrastEnforced
    }

    override fun setNavigationBarContrastEnforced(enforced: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window?.isNavigationBarContrastEnforced = enforced
        }
    }

    override fun setNavigationBarAppearance(
        darkIcons: Boolean,
    ) {
        insetsController ?: return
        insetsController.setAppearanceLightNavigationBars(darkIcons)
    }

    override fun setNavigationBarColor(
        color: Long,
        darkIcons: Boolean,
        navigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color,
    ) {
        setNavigationBarAppearance(darkIcons)
        setNavigationBarContrastEnforced(navigationBarContrastEnforced)
        // Bar color needs a window, and the two calls above already skip their own work when it is
        // null.
        window ?: return

        // isNavigationBarDarkContent is read after setNavigationBarAppearance has run, so the
        // transform runs only when dark icons were asked for but the controller still does not
        // report light-bar appearance. For example, darkIcons=true with that flag false gives
        // transform(color).
        val systemBarColor =
            if (darkIcons && !isNavigationBarDarkContent) {
                transformColorForLightContent(Color(color.toULong())).value.toLong()
            } else {
                color
            }

        // color is a packed Compose Color value rather than an ARGB int, so it is unpacked and
        // converted to the ARGB form the window takes.
        window.navigationBarColor = Color(systemBarColor.toULong()).toArgb()
    }

    override fun setStatusBarAppearance(
        darkIcons: Boolean,
    ) {
        insetsController ?: return
        insetsController.setAppearanceLightStatusBars(darkIcons)
    }

    override fun setStatusBarColor(
        color: Long,
        darkIcons: Boolean,
        transformColorForLightContent: (Color) -> Color,
    ) {
        setStatusBarAppearance(darkIcons)
        window ?: return

        // Same rule as for the navigation bar, using the status bar flag.
        val systemBarColor =
            if (darkIcons && !isStatusBarDarkContent) {
                transformColorForLightContent(Color(color.toULong())).value.toLong()
            } else {
                color
            }

        window.statusBarColor = Color(systemBarColor.toULong()).toArgb()
    }

    override fun isStatusBarVisible(): Boolean {
        // Inset type 1: status bars
        return ViewInsetsUtils.getRootWindowInsets(view)?.isVisible(1) == true
    }

    override fun isNavigationBarVisible(): Boolean {
        // Inset type 2: navigation bars
        return ViewInsetsUtils.getRootWindowInsets(view)?.isVisible(2) == true
    }

    override val isNavigationBarDarkContent: Boolean get() = insetsController?.impl?.isAppearanceLightNavigationBars == true
    override val isStatusBarDarkContent: Boolean get() = insetsController?.impl?.isAppearanceLightStatusBars == true
    /**
     * Falls back to 0 when there is no window.
     */
    override val systemBarsBehavior: Int
        get() = insetsController?.impl?.systemBarsBehavior ?: 0

    override fun setNavigationBarVisible(visible: Boolean) {
        // Inset type 2: navigation bars
        if (visible) {
            insetsController?.show(2)
        } else {
            insetsController?.hide(2)
        }
    }

    override fun setStatusBarVisible(visible: Boolean) {
        // Inset type 1: status bars
        if (visible) {
            insetsController?.show(1)
        } else {
            insetsController?.hide(1)
        }
    }

    override fun setSystemBarsBehavior(behavior: Int) {
        insetsController ?: return
        insetsController.setSystemBarsBehavior(behavior)
    }
}
