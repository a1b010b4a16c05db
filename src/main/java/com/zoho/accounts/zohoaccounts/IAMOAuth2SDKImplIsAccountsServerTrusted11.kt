/*
 * Reports the accounts-server validation status to the given callback through onValidated.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.listener.AccountsServerValidationCallback

internal fun isAccountsServerTrusted11(it: AccountsServerValidationCallback, status: Boolean) {
    it.onValidated(status)
}
