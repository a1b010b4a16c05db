/*
 * Writes the given user's fields back to its stored row when invoked.
 */
package app.zennonix.user

import com.zoho.zennonix.core.ZennonixDB

internal class RemoveUserCoroutine(private val userInfo: ZennonixUserInfo) {
    suspend operator fun invoke(db: ZennonixDB) {
        db.getNetworkDao().updateUser(userInfo)
    }
}
