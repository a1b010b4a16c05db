package core

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import com.zoho.zennonix.core.ZennonixModule

/** Gives a screen of the SDK the locale set for it (ZennonixModule.locale); without one the context is unchanged. */
class LocaleContextWrapper(base: Context) : ContextWrapper(withLocale(base)) {

    private companion object {
        fun withLocale(base: Context): Context {
            val locale = ZennonixModule.locale ?: return base
            val config = Configuration(base.resources.configuration).apply { setLocale(locale) }
            return base.createConfigurationContext(config)
        }
    }
}
