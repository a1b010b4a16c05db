package com.zoho.accounts.zohoaccounts

import android.net.Uri

/**
 * A data centre of the accounts server: its host (domain) and the base url of its accounts
 * service. The default one is the accounts url the SDK was set up with (IAMConfig); the China one
 * is the same host under ".cn". There is one ZIAMDC a base url, so callers compare them with ==.
 */
data class ZIAMDC(val domain: String, val baseUrl: String) {

    companion object {
        @JvmStatic
        fun getDefaultDc(): ZIAMDC = fromBaseUrl(IAMConfig.getInstance().getAccountsUrl())

        @JvmStatic
        fun getChinaDc(): ZIAMDC {
            val base = Uri.parse(IAMConfig.getInstance().getAccountsUrl().orEmpty())
            val domain = base.host.orEmpty() + ".cn"
            return fromBaseUrl(base.buildUpon().encodedAuthority(domain).build().toString())
        }

        private val dcs = HashMap<String, ZIAMDC>()

        @JvmStatic
        fun fromBaseUrl(baseUrl: String?): ZIAMDC = synchronized(dcs) {
            dcs.getOrPut(baseUrl.orEmpty()) { ZIAMDC(Uri.parse(baseUrl.orEmpty()).host.orEmpty(), baseUrl.orEmpty()) }
        }
    }
}
