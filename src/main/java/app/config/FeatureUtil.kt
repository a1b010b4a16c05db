package app.config

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.session.model.ConferenceType
import app.theme.SheetParams

/**
 * Composition locals that MeetingTheme provides to everything drawn inside it: the sheet
 * parameters and the conference type. Read outside a theme they give their defaults.
 */
object FeatureUtil {
    private val LocalSheetParams = staticCompositionLocalOf { SheetParams() }
    private val LocalConferenceType = staticCompositionLocalOf { ConferenceType.defaultType() }

    fun localSheetParams(): ProvidableCompositionLocal<SheetParams> = LocalSheetParams

    fun localConferenceType(): ProvidableCompositionLocal<ConferenceType> = LocalConferenceType
}
