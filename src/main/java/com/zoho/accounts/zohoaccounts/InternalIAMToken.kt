package com.zoho.accounts.zohoaccounts

/**
 * A token as the SDK stores it: the token string, its expiry (epoch millis, -1 when unknown), the
 * scopes it carries, its type ("AT" access, "RT" refresh, …), the user it belongs to and the API
 * domain the server named with it.
 */
class InternalIAMToken @JvmOverloads constructor(
    @JvmField var token: String?,
    @JvmField var expiry: Long,
    @JvmField var scopes: String?,
    @JvmField var type: String?,
    @JvmField var zuid: String?,
    @JvmField var apiDomain: String? = null
)
