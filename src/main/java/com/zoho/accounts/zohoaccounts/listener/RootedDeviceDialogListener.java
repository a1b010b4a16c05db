package com.zoho.accounts.zohoaccounts.listener;

/**
 * Told the user's answer to the warning that the device is rooted: go on with the sign-in, or
 * leave it.
 */
public interface RootedDeviceDialogListener {

    void onProceed();

    void onDismiss();
}
