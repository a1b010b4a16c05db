/*
 * Room data access for stored ZennonixUserInfo rows: lookups by row id, user and org pair,
 * zennonix id or current flag, plus insert, update, delete and table-wide column resets. The
 * current user is the row with isCurrent = 1; the transactional helper clears that flag on every
 * row before saving one user, so afterwards only that row can carry it.
 */
package app.zennonix.user

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
internal interface UserDao {

    @Query("SELECT * FROM ZennonixUserInfo WHERE rowId = :id")
    suspend fun findByRowId(id: Int): ZennonixUserInfo?

    @Query("SELECT * FROM ZennonixUserInfo WHERE userId = :id and orgId = :orgId")
    suspend fun findByUserIdAndOrgId(id: String, orgId: String): ZennonixUserInfo?

    @Query("SELECT * FROM ZennonixUserInfo WHERE zennonixUserId = :zennonixId")
    suspend fun findByZennonixUserId(zennonixId: String): ZennonixUserInfo?

    @Query("SELECT * FROM ZennonixUserInfo WHERE isCurrent = 1 LIMIT 1")
    suspend fun findCurrent(): ZennonixUserInfo?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(userInfo: ZennonixUserInfo): Long

    @Delete
    suspend fun deleteUser(userInfo: ZennonixUserInfo)

    /**
     * Matches by primary key; a user with no stored row changes nothing.
     */
    @Update
    suspend fun updateUser(userInfo: ZennonixUserInfo)

    @Query("UPDATE ZennonixUserInfo SET isCurrent = 0")
    suspend fun clearCurrentFlag()

    /**
     * Blanks zennonix ids on every row while keeping user and org ids for later lookups.
     */
    @Query("UPDATE ZennonixUserInfo SET zennonixUserId = '', zennonixOrgId = '', appVersionId = ''")
    suspend fun clearZennonixIds()
    // Clears the current flag on all users, then saves the given user
    @Transaction
    suspend fun updateUserAndUpdateIsCurrent(userInfo: ZennonixUserInfo){
        // Must run before the update, else the saved user's own flag would be cleared too.
        clearCurrentFlag()
        updateUser(userInfo)
    }
}
