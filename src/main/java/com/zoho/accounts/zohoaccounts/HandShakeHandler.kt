package com.zoho.accounts.zohoaccounts

/** Told when the handshake with the accounts server for an inactive token fails, and why. */
interface HandShakeHandler {
    fun onHandShakeFailed(errorCode: IAMErrorCodes)
}
