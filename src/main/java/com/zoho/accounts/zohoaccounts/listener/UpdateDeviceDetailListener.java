package com.zoho.accounts.zohoaccounts.listener;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;

import org.jetbrains.annotations.NotNull;

/**
 * onSuccess receives the raw response text, and onError receives the failure code.
 */
public interface UpdateDeviceDetailListener {

    /**
     * <p>Called with the server response once the device detail has been updated.</p>
     *
     * <p>response contains the HTTP response in String format.</p>
     */
    void onSuccess(@NotNull String response);


    /**
     * <p>Lets the caller know that there was an error when trying to update device detail.</p>
     * <p>The error code explains what the issue is.</p>
     */
    void onError(@NotNull IAMErrorCodes error);


}
