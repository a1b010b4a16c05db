package com.zoho.accounts.zohoaccounts

/**
 * Result codes of the sign-in SDK. OK marks success; every other code names why a token, user or
 * account call failed. trace carries the cause when one is known.
 */
enum class IAMErrorCodes(var description: String) {
    OK("Success"),
    NETWORK_ERROR("Network error"),
    INVALID_OAUTHTOKEN("Invalid OAuth token"),
    UNAUTHORISED_USER("Unauthorised user"),
    no_user("No user signed in"),
    user_not_signed_in("User is not signed in"),
    user_cancelled("User cancelled"),
    user_already_logged_in("User already logged in"),
    unconfirmed_user("Unconfirmed user"),
    inactive_refreshtoken("Inactive refresh token"),
    invalid_authtoken("Invalid auth token"),
    invalid_client_secret("Invalid client secret"),
    invalid_mobile_code("Invalid mobile code"),
    invalid_json_response("Invalid JSON response"),
    invalid_external_url("Invalid external URL"),
    iam_network_response_error("Network response error"),
    app_signature_failed("App signature check failed"),
    device_verification_failed("Device verification failed"),
    device_lock_authentication_failed("Device lock authentication failed"),
    no_device_lock_enrolled("No device lock enrolled"),
    scope_enhancement_failed("Scope enhancement failed"),
    scope_already_enhanced("Scope already enhanced"),
    seamless_enhance_failed("Seamless enhance failed"),
    remote_token_error("Remote token error"),
    temp_token_not_available("Temporary token not available"),
    no_pending_notification("No pending notification"),
    google_sign_in_failed("Google sign-in failed"),
    google_sign_in_authCode_failed("Google sign-in auth code failed"),
    token_limit_reached("Token limit reached"),
    access_token_limit_reached("Access token limit reached"),
    refresh_token_limit_reached("Refresh token limit reached"),
    rooted_device("Rooted device"),
    null_pointer_exception("Null pointer exception"),
    close_account("Account closed"),
    general_error("General error");

    /** The cause of this failure, when one is known. */
    var trace: Throwable? = null

    /** The account the failure concerns, when it names one (an account already signed in). */
    var zuid: String? = null
}
