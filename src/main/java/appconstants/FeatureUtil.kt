/*
 * Supplies app constants, display settings, an optional context holder and the camera facing to
 * composables through composition locals, and each falls back to a default when no ancestor
 * provides a value. The two `compositionLocalOf` locals build their defaults through the factory
 * functions below. The static locals hold fixed defaults. `localResources` reads resources from
 * the current `LocalContext`.
 */
package appconstants

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import app.session.DisplayConfig
import meeting.CameraPosition

/**
 * Composition locals
 */
var LocalAppConstants: ProvidableCompositionLocal<AppConstantsLocal> =
    compositionLocalOf(defaultFactory = { createAppConstants() })
/**
 * Because `compositionLocalOf` tracks reads, only composables that read it recompose when the
 * provided value changes.
 */
var LocalSettings: ProvidableCompositionLocal<DisplayConfig> =
    compositionLocalOf(defaultFactory = { createSettings() })

/**
 * CompositionLocal for [AppContextHolder], null by default
 */
val LocalMeetingState: ProvidableCompositionLocal<AppContextHolder?> =
    staticCompositionLocalOf { null }
/**
 * `staticCompositionLocalOf` does not track reads, so providing a new value recomposes all of the
 * provided content.
 */
var LocalCameraFacing: ProvidableCompositionLocal<CameraPosition> =
    staticCompositionLocalOf { CameraPosition.FRONT }

/**
 * Default [AppConstantsLocal]
 */
internal fun createAppConstants(): AppConstantsLocal = AppConstantsLocal()

/**
 * Default [DisplayConfig]
 */
internal fun createSettings(): DisplayConfig = DisplayConfig()

/**
 * `LocalCameraFacing` uses its own `FRONT` literal and does not call this function.
 */
internal fun getCameraFacingDefault(): CameraPosition = CameraPosition.FRONT

/**
 * Default context holder: none
 */
internal fun createMeetingStateDefault(): AppContextHolder? = null

/**
 * It is marked read-only because it only reads `LocalContext`, but it still has to be called
 * during composition.
 */
@Composable
@ReadOnlyComposable
fun localResources(): Resources {
    val context = LocalContext.current
    val resources = context.resources
    return resources
}
