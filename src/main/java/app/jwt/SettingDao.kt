package app.jwt

/** The stored bearer tokens (JWT), one row per device id (table ZennonixJwtInfo). */
interface SettingDao {

    suspend fun findJwtInfo(deviceId: String): ZennonixJwtInfo?

    suspend fun insertJwtInfo(info: ZennonixJwtInfo)

    suspend fun updateJwtInfo(info: ZennonixJwtInfo)

    /** Inserts the row, or replaces the stored row of the same device id. */
    suspend fun upsert(info: ZennonixJwtInfo)

    suspend fun clearAll()
}
