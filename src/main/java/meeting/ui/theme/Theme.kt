/*
 * Holds the meeting UI's fixed palettes: four Material color schemes, two ExtendedColors overlay
 * sets, fixed colors exposed as ColorScheme extension properties, and helpers that set a color's
 * alpha. MeetingTheme picks one scheme from isDark and isHighContrast and one overlay set from
 * isDark alone. It can paint the system bars with the chosen scheme's surface. It then wraps
 * content in providers for sheet params, conference type, MaterialTheme and ColorsLocal, so
 * content reads the scheme through MaterialTheme.colorScheme and the overlay set through
 * ColorsLocal.current.
 */
package meeting.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import app.config.FeatureUtil
import app.theme.SheetParams
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.session.model.ConferenceType

// Overlay alpha levels
const val HoverAlphaLight = 0.08f
/**
 * The ColorScheme overlay properties below read these Light values in every scheme. Each step adds
 * 0.03, from 0.08 for hover up to 0.20 for selected.
 */
const val FocusAlphaLight = 0.11f
const val PressedAlphaLight = 0.14f
const val DraggedAlphaLight = 0.17f
const val SelectedAlphaLight = 0.20f

/**
 * lightOverlayColors spells out these same five alphas as literals, so changing a constant here
 * does not reach it.
 */
const val HoverAlphaDark = 0.03f
const val FocusAlphaDark = 0.06f
const val PressedAlphaDark = 0.09f
const val DraggedAlphaDark = 0.10f
const val SelectedAlphaDark = 0.12f

/**
 * darkOverlayColors writes these five alphas as literals, so changing a constant here leaves it
 * unchanged.
 */
const val HoverAlphaHighContrast = 0.08f         // same as light
const val FocusAlphaHighContrast = 0.11f
const val PressedAlphaHighContrast = 0.12f
const val DraggedAlphaHighContrast = 0.14f
const val SelectedAlphaHighContrast = 0.16f

// =========================
// EXTENDED COLORS (the class is in ExtendedColors.kt)

val lightOverlayColors = ExtendedColors(
    hoverOverlay = Color.Black.copy(alpha = 0.03f).compositeOver(Color.White),
    focusOverlay = Color.Black.copy(alpha = 0.06f).compositeOver(Color.White),
    pressedOverlay = Color.Black.copy(alpha = 0.09f).compositeOver(Color.White),
    draggedOverlay = Color.Black.copy(alpha = 0.10f).compositeOver(Color.White),
    selectedOverlay = Color.Black.copy(alpha = 0.12f).compositeOver(Color.White),
    hoverBackground = Color.White,
    // The light scheme's surface
    bottomSheetBackground = Color(0xFFFDFCFF)
)

/**
 * As in lightOverlayColors, compositeOver flattens each overlay into an opaque color, so it paints
 * the same over any background. White at alpha a over black gives a value of a in every channel:
 * hover 0.08 gives 0.08, and light's black at 0.03 over white gives 0.97. Here hoverBackground
 * uses the same 0.11 mix as focusOverlay, while light uses plain white.
 */
val darkOverlayColors = ExtendedColors(
    hoverOverlay = Color.White.copy(alpha = 0.08f).compositeOver(Color.Black),
    focusOverlay = Color.White.copy(alpha = 0.11f).compositeOver(Color.Black),
    pressedOverlay = Color.White.copy(alpha = 0.12f).compositeOver(Color.Black),
    draggedOverlay = Color.White.copy(alpha = 0.14f).compositeOver(Color.Black),
    selectedOverlay = Color.White.copy(alpha = 0.16f).compositeOver(Color.Black),
    hoverBackground = Color.White.copy(alpha = 0.11f).compositeOver(Color.Black),
    // The dark scheme's surface
    bottomSheetBackground = Color(0xFF1A1C1E)
)

// Colors fixed for all themes
val offColor = Color(0xFFF5A623)
/**
 * The ColorScheme extensions of the same name return these top-level values, whichever scheme is
 * active.
 */
val primaryBlue = Color(0xFF007AFF)
val greenColor = Color(0xFF02142C)

// =========================
// COLOR SCHEMES
// =========================

val darkColors: ColorScheme = lightColorScheme(
    primary = Color(0xFF0060A8),
    onPrimary = Color(0xFFFFFFFF),
    primaryContainer = Color(0xFF004881),
    onPrimaryContainer = Color(0xFFD3E4FF),
    secondary = Color(0xFFB6C8E3),
    onSecondary = Color(0xFF203147),
    secondaryContainer = Color(0xFF37485E),
    onSecondaryContainer = Color(0xFFD3E4FF),
    tertiary = Color(0xFFDDBAEE),
    onTertiary = Color(0xFF3F254F),
    tertiaryContainer = Color(0xFF573C67),
    onTertiaryContainer = Color(0xFFF4D9FF),
    background = Color(0xFF1A1C1E),
    onBackground = Color(0xFFE3E2E6),
    surface = Color(0xFF1A1C1E),
    onSurface = Color(0xFFE3E2E6),
    surfaceVariant = Color(0xFF43474E),
    onSurfaceVariant = Color(0xFFC3C6CF),
    surfaceTint = Color(0xFFA2C9FF),
    error = Color(0xFFBA1A1A),
    onError = Color(0xFFFFFFFF),
    errorContainer = Color(0xFF93000A),
    onErrorContainer = Color(0xFFFFB4AB),
    outline = Color(0xFF8D9199),
)

/**
 * Like darkColors, this is built with lightColorScheme, so any role not passed (inverseSurface or
 * scrim, for example) keeps that function's light defaults. It differs from darkColors mainly in
 * its fully black background and surface, white on-colors, and an outlineVariant that is outline
 * at half alpha.
 */
val highContrastDarkColors: ColorScheme = lightColorScheme(
    primary = Color(0xFF0060A8),
    onPrimary = Color(0xFFFFFFFF),
    primaryContainer = Color(0xFF004881),
    onPrimaryContainer = Color(0xFFD3E4FF),
    secondary = Color(0xFFB6C8E3),
    onSecondary = Color(0xFF203147),
    secondaryContainer = Color(0xFF37485E),
    onSecondaryContainer = Color(0xFFD3E4FF),
    tertiary = Color(0xFFDDBAEE),
    onTertiary = Color(0xFF3F254F),
    tertiaryContainer = Color(0xFFF573C67),
    onTertiaryContainer = Color(0xFFF4D9FF),
    background = Color(0xFF000000),
    onBackground = Color(0xFFFFFFFF),
    surface = Color(0xFF000000),
    onSurface = Color(0xFFFFFFFF),
    surfaceVariant = Color(0xFF46474A),
    onSurfaceVariant = Color(0xFFC6C6CA),
    surfaceTint = Color(0xFFFFFFFF),
    error = Color(0xFFDE3730),
    onError = Color(0xFFFFFFFF),
    errorContainer = Color(0xFF93000A),
    onErrorContainer = Color(0xFFFFB4AB),
    outline = Color(0xFF909094),
    outlineVariant = Color(0xFF909094).copy(alpha = 0.5f),
)

/**
 * The surface here matches lightOverlayColors.bottomSheetBackground. Because surfaceTint equals
 * primary, the overlay extensions shift this surface toward primary.
 */
val lightColors: ColorScheme = lightColorScheme(
    // Brand
    primary = Color(0xFF0060A8),
    onPrimary = Color(0xFFFFFFFF),
    primaryContainer = Color(0xFFD3E4FF),
    onPrimaryContainer = Color(0xFF001C38),

    secondary = Color(0xFF4F5F77),
    onSecondary = Color(0xFFFFFFFF),
    secondaryContainer = Color(0xFFD3E4FF),
    onSecondaryContainer = Color(0xFF0A1C31),

    tertiary = Color(0xFF705380),
    onTertiary = Color(0xFFFFFFFF),
    tertiaryContainer = Color(0xFFF4D9FF),
    onTertiaryContainer = Color(0xFF291039),

    // Backgrounds
    background = Color(0xFFFDFCFF),
    onBackground = Color(0xFF1A1C1E),

    // Surfaces
    surface = Color(0xFFFDFCFF),
    onSurface = Color(0xFF1A1C1E),
    surfaceVariant = Color(0xFFDFE2EB),

    // Variants
    onSurfaceVariant = Color(0xFF43474E),
    surfaceTint = Color(0xFF0060A8),

    // Error
    error = Color(0xFFBA1A1A),
    onError = Color(0xFFFFFFFF),
    errorContainer = Color(0xFFFFDAD6),
    onErrorContainer = Color(0xFF410002),

    // Borders
    outline = Color(0xFF73777F)
)

/**
 * The brand roles match lightColors; background and surface are pure white and their on-colors are
 * black. With a black surfaceTint, hoverOverlay becomes black at 0.08 over white, which is 0.92 in
 * each channel, so the overlays here are gray rather than primary-tinted.
 */
val highContrastLightColors: ColorScheme = lightColorScheme(
    // Brand
    primary = Color(0xFF0060A8),
    onPrimary = Color(0xFFFFFFFF),
    primaryContainer = Color(0xFFD3E4FF),
    onPrimaryContainer = Color(0xFF001C38),

    secondary = Color(0xFF4F5F77),
    onSecondary = Color(0xFFFFFFFF),
    secondaryContainer = Color(0xFFD3E4FF),
    onSecondaryContainer = Color(0xFF0A1C31),

    tertiary = Color(0xFF705380),
    onTertiary = Color(0xFFFFFFFF),
    tertiaryContainer = Color(0xFFF4D9FF),
    onTertiaryContainer = Color(0xFF291039),

    // Backgrounds
    background = Color(0xFFFFFFFF),
    onBackground = Color(0xFF000000),

    // Surfaces
    surface = Color(0xFFFFFFFF),
    onSurface = Color(0xFF000000),
    surfaceVariant = Color(0xFFE3E2E6),

    // Variants
    onSurfaceVariant = Color(0xFF46474A),
    surfaceTint = Color(0xFF000000),

    // Error
    error = Color(0xFFE12828),
    onError = Color(0xFFFFFFFF),
    errorContainer = Color(0xFFFFDAD6),
    onErrorContainer = Color(0xFF410002),

    // Borders
    outline = Color(0xFF76777A),
    outlineVariant = Color(0xFF76777A).copy(alpha = 0.5f)
)

// =========================
val ColorsLocal = staticCompositionLocalOf(ColorFactory())
// =========================
val ColorScheme.offColor: Color
    get() = meeting.ui.theme.offColor
/**
 * The package-qualified name makes the getter read the top-level val and not this same extension
 * property.
 */
val ColorScheme.greenColor: Color
    get() = meeting.ui.theme.greenColor
val ColorScheme.primaryBlue: Color
    get() = meeting.ui.theme.primaryBlue

/**
 * This getter and the fixed-color getters after it ignore the receiver, so light, dark and
 * high-contrast schemes all return the same value.
 */
val ColorScheme.orangeColor: Color
    get() = Color(0xFFFF8B00)

val ColorScheme.redColor: Color
    get() = Color(0xFFFF5449)

val ColorScheme.darkGreenColor: Color
    get() = Color(0xFF469854)

/**
 * This differs from offColor only in its last hex digit, so the two are not equal when compared
 * with ==.
 */
val ColorScheme.amberColor: Color
    get() = Color(0xFFF5A622)

val ColorScheme.lightGreenColor: Color
    get() = Color(0xFF4CD964)

/**
 * This is fixed and does not follow surface, so it keeps the same value under darkColors.
 */
val ColorScheme.surfaceMuted: Color
    get() = Color(0xFFF4F4F5)

val ColorScheme.creamColor: Color
    get() = Color(0xFFFBEEE1)

val ColorScheme.brownColor: Color
    get() = Color(0xFFBE6A24)

/**
 * Color.Transparent has alpha 0, so anything painted with it shows what lies beneath.
 */
val ColorScheme.transparent: Color
    get() = Color.Transparent

// Badge behind a participant's crown: the host's in the off color, a co-host's in primary blue,
// as the crowns of UserImageV1.
val ColorScheme.presenterBadgeBackground: Color
    get() = meeting.ui.theme.offColor

/**
 * Both badge getters return the top-level vals, so changing offColor or primaryBlue recolors the
 * badges as well.
 */
val ColorScheme.roleBadgeBackground: Color
    get() = meeting.ui.theme.primaryBlue

// Auto-join sheet: the countdown pill before the start, the panel behind the wait message and the
// organizer photo's background (a packed ARGB value, as UserImageV1 takes it).
val ColorScheme.goldenYellow: Color
    get() = Color(0xFFFFF3D6)

val ColorScheme.goldenYellowText: Color
    get() = Color(0xFF8A5A00)

val ColorScheme.autoJoinPanelBackground: Color
    get() = Color(0xFFF5F7FA)

/**
 * This is a Long, not a Color. Compose's Color(Long) constructor reads it as the same packed ARGB
 * color.
 */
val ColorScheme.organizerPhotoBorder: Long
    get() = 0xFFE3E8EF

// Behind a video (the pre-join camera preview and its avatar), in every theme.
val ColorScheme.videoBackground: Color
    get() = Color(0xFF1E1E22)

// Behind a participant's tile in the session's layouts (its avatar until the video shows).
val ColorScheme.tileBackground: Color
    get() = surfaceVariant

// The in-meeting toolbar's round buttons, over the tiles; a tile's options button, see-through.
val ColorScheme.toolbarButtonBackground: Color
    get() = surface

// The colour of a positive outcome (an accepted request, a done step).
val ColorScheme.success: Color
    get() = Color(StatusColors.success.toULong())

/**
 * Unlike the overlays below, this keeps its alpha: it stays 70% opaque and blends with whatever is
 * drawn beneath it.
 */
val ColorScheme.participantOptionBackground: Color
    get() = surface.copy(alpha = 0.7f)

// Surface tinted with surfaceTint at increasing alpha levels
val ColorScheme.hoverOverlay: Color
    get() = surfaceTint.copy(alpha = HoverAlphaLight).compositeOver(surface)

/**
 * Each overlay is the tint mixed over surface and comes out opaque. Per channel it is alpha × tint
 * + (1 − alpha) × surface; for example, focus on highContrastLightColors is 0.11 × 0 + 0.89 × 1 =
 * 0.89.
 */
val ColorScheme.focusOverlay: Color
    get() = surfaceTint.copy(alpha = FocusAlphaLight).compositeOver(surface)

val ColorScheme.pressedOverlay: Color
    get() = surfaceTint.copy(alpha = PressedAlphaLight).compositeOver(surface)

val ColorScheme.draggedOverlay: Color
    get() = surfaceTint.copy(alpha = DraggedAlphaLight).compositeOver(surface)

/**
 * These five getters use the Light alpha constants whatever the receiver scheme.
 */
val ColorScheme.selectedOverlay: Color
    get() = surfaceTint.copy(alpha = SelectedAlphaLight).compositeOver(surface)

/**
 * copy replaces the alpha instead of multiplying it, so participantOptionBackground (alpha 0.7)
 * comes out at 0.4 when dimmed and fully opaque at 1.0 when not.
 */
fun Color.applyDimAlpha(shouldDim: Boolean): Color =
    this.copy(alpha = if (shouldDim) 0.4f else 1.0f)

/**
 * This is the same as applyDimAlpha, but dimming sets 0.37 instead of 0.4.
 */
fun Color.applyDimAlphaSubtle(shouldDim: Boolean): Color =
    this.copy(alpha = if (shouldDim) 0.37f else 1.0f)


// =========================
// Takes the override when it is a real color, otherwise keeps this color
fun Color.resolveColor(override: Color?): Color {
    // When override is null or Color.Unspecified, the receiver is returned unchanged.
    return if (override != null && override != Color.Unspecified) override
    else this
}
// =========================
// DEFAULT COLORS
// =========================
fun createDefaultColors() = ExtendedColors(
    hoverOverlay = Color.Unspecified,
    focusOverlay = Color.Unspecified,
    pressedOverlay = Color.Unspecified,
    draggedOverlay = Color.Unspecified,
    selectedOverlay = Color.Unspecified,
    hoverBackground = Color.Unspecified
)

// =========================
// MAIN THEME
// =========================
@Composable
fun MeetingTheme(
    isDark: Boolean = true,
    isHighContrast: Boolean = true,
    updateSystemBars: Boolean = true,
    useSystemColors: Boolean = false,
    sheetParams: SheetParams = SheetParams(),
    content: @Composable () -> Unit
) {
    // This is obtained even when updateSystemBars is false, and it is one of the keys of the
    // remembered lambda below.
    val systemBarsController = rememberSystemUiController()

    val effectiveDark = isDark

    // With the defaults (isDark and isHighContrast both true), a caller that passes nothing gets
    // highContrastDarkColors. isHighContrast only chooses between the two schemes of the chosen
    // brightness.
    val baseScheme =
        if (effectiveDark) {
            if (isHighContrast) highContrastDarkColors else darkColors
        } else {
            if (isHighContrast) highContrastLightColors else lightColors
        }

    // The overlay set depends only on brightness; isHighContrast does not change it.
    val overlayColors = if (effectiveDark) {
        darkOverlayColors
    } else {
        lightOverlayColors
    }

    if (updateSystemBars) {
        // SideEffect runs its lambda after every successful composition of this function. remember
        // only keeps the same lambda instance while the three keys stay unchanged. If
        // updateSystemBars later turns false, nothing resets the bars, so they keep the last color
        // set.
        SideEffect(
            remember(
                effectiveDark,
                systemBarsController,
                baseScheme
            ) {
                {
                    // A light theme gets dark icons over its surface, and a dark theme gets light
                    // icons.
                    systemBarsController.setSystemBarsColor(
                        color = baseScheme.surface,
                        darkIcons = !effectiveDark
                    )
                }
            }
        )
    }

    // sheetParams is the outermost value, so both MaterialTheme and content can read it. The inner
    // provider always supplies ConferenceType.defaultType(), which hides any value an enclosing
    // provider set.
    CompositionLocalProvider(
        FeatureUtil.localSheetParams() provides sheetParams
    ) {
        // ---------------
        // UI PROVIDERS
        // ---------------
        CompositionLocalProvider(
            FeatureUtil.localConferenceType() provides ConferenceType.defaultType()
        ) {
            // Only colorScheme is passed, so Material3 takes typography and shapes from any
            // enclosing MaterialTheme, or from its defaults.
            MaterialTheme(
                colorScheme = baseScheme
            ) {
                // Because ColorsLocal is a staticCompositionLocalOf, swapping between the light
                // and dark overlay sets recomposes all of content, not only the readers. Code
                // outside MeetingTheme gets the default ColorFactory() value instead.
                CompositionLocalProvider(
                        ColorsLocal provides overlayColors
                ) {
                    // content runs inside all four providers, so it sees sheetParams, the default
                    // conference type, baseScheme and overlayColors together.
                    content()

                }
            }
        }
    }
}
