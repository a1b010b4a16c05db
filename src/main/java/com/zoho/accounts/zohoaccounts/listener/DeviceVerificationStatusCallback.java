package com.zoho.accounts.zohoaccounts.listener;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;

import pi0.l_2;

/**
 * Callback interface for handling device verification status.
 * Notifies the client whether device verification was successful or failed.
 */
public interface DeviceVerificationStatusCallback {

    /**
     * Called when device verification has completed successfully.
     */
    void onVerified();


    /**
     * Called when an error occurred during device verification.
     */
    void onError(@l_2 IAMErrorCodes error);
}
