package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.util.Base64

/** Helpers of the sign-in SDK. */
object Util {

    /**
     * The code the accounts server names in an error answer (the constant of that name, e.g.
     * "invalid_mobile_code"); an absent or unknown name is a general error carrying the name.
     */
    @JvmStatic
    fun getErrorCode(error: String?): IAMErrorCodes {
        val code = IAMErrorCodes.entries.firstOrNull { it.name == error }
        if (code != null) return code
        return IAMErrorCodes.general_error.also { it.trace = Throwable(error) }
    }

    /** "a=1&b=2" as a map of its pairs; null or empty gives an empty map, a pair without "=" an empty value. */
    @JvmStatic
    fun parseParams(params: String?): HashMap<String, String> {
        val map = HashMap<String, String>()
        if (params.isNullOrEmpty()) return map
        for (pair in params.split("&")) {
            if (pair.isEmpty()) continue
            val at = pair.indexOf('=')
            if (at < 0) map[pair] = "" else map[pair.substring(0, at)] = pair.substring(at + 1)
        }
        return map
    }

    /** No account has signed in on this install yet. */
    @JvmStatic
    fun isNewApp(context: Context): Boolean {
        DBHelper.getInstance(context)
        return DBHelper.getAllUsers().isEmpty()
    }

    /** The app's configured token (IAMConfig) with the time it is sent at, Base64 (url-safe) when encoded. */
    @JvmStatic
    fun generateToken(encoded: Boolean): String {
        val token = IAMConfig.getInstance().getToken() + ":" + System.currentTimeMillis()
        if (!encoded) return token
        return Base64.encodeToString(token.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
    }
}
