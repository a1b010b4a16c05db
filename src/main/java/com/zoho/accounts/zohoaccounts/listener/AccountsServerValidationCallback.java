package com.zoho.accounts.zohoaccounts.listener;

/**
 * Callback for the result of validating the accounts server.
 */
public interface AccountsServerValidationCallback {

    /**
     * Invoked once validation has finished.
     *
     * @param success {@code true} if validation succeeded, {@code false} otherwise.
     */
    void onValidated(boolean success);

}
