/*
 * Immutable pairing of an alias name with a data string, read only through two getters.
 */
package com.zoho.accounts.zohoaccounts

internal data class EncryptionSecret(
    private val alias: String,
    private val data: String
) {
    internal fun getAliasName(): String = alias
    internal fun getDataValue(): String = data
}
