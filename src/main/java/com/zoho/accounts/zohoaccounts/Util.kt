package com.zoho.accounts.zohoaccounts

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
}
