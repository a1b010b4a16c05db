/*
 * Fetches the stored non-fatal records whose row ids were given, as a suspending database block.
 */
package app.exceptions

import com.zoho.zennonix.core.ZennonixDB

class NonFatalListQuery(private val rowIds: ArrayList<Int>) :
    suspend (ZennonixDB) -> List<NonFatalStats> {

    override suspend fun invoke(db: ZennonixDB): List<NonFatalStats> {
        return db.nonFatalStatDao.getStatsByRowIds(rowIds)
    }
}
