package com.zoho.accounts.zohoaccounts

/**
 * An access token with its expiry, or a failure: a token whose status is not OK carries no usable
 * token string (an unconfirmed or inactive account may carry a temporary one with its code).
 */
class IAMToken {
    var token: String? = null
    var expiry: Long = -1L
    var status: IAMErrorCodes = IAMErrorCodes.OK

    constructor(token: String?, expiry: Long) {
        this.token = token
        this.expiry = expiry
    }

    constructor(status: IAMErrorCodes) {
        this.status = status
    }

    constructor(token: String?, status: IAMErrorCodes) {
        this.token = token
        this.status = status
    }

    /** Headers that authorise a request with this token. */
    fun getHeaders(): HashMap<String, String> =
        hashMapOf("Authorization" to "Zoho-oauthtoken $token")

    override fun toString(): String = "IAMToken(status=$status, expiry=$expiry)"
}
