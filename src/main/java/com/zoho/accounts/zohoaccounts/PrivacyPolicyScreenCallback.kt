package com.zoho.accounts.zohoaccounts

/** Told what the user did on the privacy policy screen. */
interface PrivacyPolicyScreenCallback {
    fun onPrivacyAccepted()

    fun onPrivacyDeclined()

    /** The screen was left without an answer: the app checks what follows. */
    fun onPrivacyCheck()
}
