/*
 * Declares a final class with no members, so it holds no state or behavior.
 */
package com.zoho.accounts.zohoaccounts.networking;

public final class IAMNetworkHelper {
}
