/*
 * Finds the stored user matching userId and orgId, passing a null orgId on as empty.
 */
package app.zennonix.user

import com.zoho.zennonix.core.ZennonixDB

suspend fun ZennonixDB.addUserInfoQuery(
    userId: String,
    orgId: String?,
): ZennonixUserInfo? {
    return networkDao.findByUserIdAndOrgId(userId, orgId.orEmpty())
}
