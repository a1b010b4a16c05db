/*
 * Extension on ZennonixDB that returns the distinct group keys from the non-fatal stats DAO.
 */
package app.exceptions

import com.zoho.zennonix.core.ZennonixDB

internal suspend fun ZennonixDB.nonFatalGroups() = nonFatalStatDao.getDistinctGroupKeys()
