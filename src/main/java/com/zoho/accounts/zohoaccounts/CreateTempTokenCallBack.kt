/*
 * Implements IAMTokenCallback with empty handlers, so completion, failure and initiation events
 * are all ignored.
 */
package com.zoho.accounts.zohoaccounts

class CreateTempTokenCallBack : IAMTokenCallback(){
    override fun onTokenFetchComplete(iamToken: IAMToken) {

    }

    override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes) {

    }

    override fun onTokenFetchInitiated() {

    }
}
