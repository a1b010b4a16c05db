package com.zoho.quartz

import com.zoho.quartz.ui.theme.QuartzTheme

/**
 * Plain stand-in for the screen-recording SDK's entry point: screen capture cannot run here. The
 * theme the app sets is kept and handed back; nothing is recorded.
 */
object Quartz {
    var theme: QuartzTheme? = null
        private set

    fun setTheme(theme: QuartzTheme) {
        this.theme = theme
    }
}
