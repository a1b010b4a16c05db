/*
 * Fetches a user by its Int row id through networkDao, possibly returning null.
 */
package app.zennonix.user

import com.zoho.zennonix.core.ZennonixDB

suspend fun ZennonixDB.userWithRowIdQuery(rowId: Int): ZennonixUserInfo? {
    return networkDao.findByRowId(rowId)
}
