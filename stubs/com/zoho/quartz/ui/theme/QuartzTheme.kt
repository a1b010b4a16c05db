package com.zoho.quartz.ui.theme

/**
 * Plain stand-in for the screen-recording SDK's theme: screen capture cannot run here. It keeps the
 * colour schemes and the ui mode it is given.
 */
class QuartzTheme(
    val lightColorScheme: ColorScheme,
    val darkColorScheme: ColorScheme,
    val uiMode: UiMode
)
