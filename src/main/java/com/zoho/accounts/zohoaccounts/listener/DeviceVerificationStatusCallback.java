package com.zoho.accounts.zohoaccounts.listener;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;

import org.jetbrains.annotations.NotNull;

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
    void onError(@NotNull IAMErrorCodes error);
}
