package com.zoho.accounts.zohoaccounts

/**
 * Callback that ignores every result; it only fills the IAMTokenCallback slot.
 */
class CreateTempTokenCallBack : IAMTokenCallback(){
    override fun onTokenReceived(iamToken: IAMToken) {

    }

    override fun onError(iamErrorCodes: IAMErrorCodes?) {

    }

    override fun onComplete() {

    }
}
