/*
 * Wraps a context so that, when ZennonixModule.locale is set, its resources resolve with that
 * single locale; otherwise the given context is wrapped unchanged.
 */
package com.zoho.zennonix.core

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.LocaleList
import java.util.Locale

internal class ActivityContextHelper(context: Context) : ContextWrapper(context) {
    companion object {
        fun wrap(context: Context): ContextWrapper {
            var tempContext = context
            if (ZennonixModule.locale != null) {
                val configuration: Configuration = tempContext.resources.configuration
                val localeList = LocaleList(*arrayOf<Locale>(ZennonixModule.locale!!))
                // Also changes the process-wide default locale list, not only this context's
                // configuration.
                LocaleList.setDefault(localeList)
                configuration.setLocales(localeList)
                tempContext = tempContext.createConfigurationContext(configuration)
            }
            return ActivityContextHelper(tempContext)
        }
    }
}
