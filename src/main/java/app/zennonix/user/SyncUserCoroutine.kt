/*
 * Updates the stored row for the given user when invoked with a database.
 */
package app.zennonix.user

import com.zoho.zennonix.core.ZennonixDB

internal class SyncUserCoroutine(private val userInfo: ZennonixUserInfo) {
    suspend operator fun invoke(db: ZennonixDB) {
        db.getNetworkDao().updateUser(userInfo)
    }
}
