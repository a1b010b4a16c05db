package com.zoho.accounts.zohoaccounts.networking;

/** Receives the response of a request that succeeded. */
public interface SuccessListener {
    void onSuccess(IAMResponse response);
}
