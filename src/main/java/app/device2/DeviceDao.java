package app.device2;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Room DAO for the ZennonixDeviceInfo table; DeviceInfoDao_Impl is its generated implementation
 * and holds the statements below.
 */
@Dao
public interface DeviceDao {

    /**
     * The new row's rowId comes back through the continuation.
     */
    @Insert
    Object insertDeviceInfo(@NotNull DeviceInfo deviceInfo, @NotNull Continuation<? super Long> continuation);

    /**
     * With no WHERE clause, every row is reset. The device facts and uuid stay, but each row's ids
     * become empty strings or -1 and its flags go to 0.
     */
    @Query("UPDATE ZennonixDeviceInfo SET isAnonDirty = 0, isDirty = 0, isValid = 0, deviceTypeId = -1, timeZoneId = -1, modelId = -1, osVersionId = -1, deviceId = '', anonymousId = '', flagTime = 0")
    Object clearDeviceInfo(@NotNull Continuation<? super Unit> continuation);

    /**
     * Matches the row by its primary key rowId, so the entity must carry the rowId of a stored
     * row.
     */
    @Update
    Object updateDeviceInfo(@NotNull DeviceInfo deviceInfo, @NotNull Continuation<? super Unit> continuation);

    /**
     * Gives null when no row has that rowId.
     */
    @Query("SELECT * FROM ZennonixDeviceInfo WHERE rowId = :id")
    Object getDeviceInfoById(int id, @NotNull Continuation<? super DeviceInfo> continuation);

    @Query("SELECT * FROM ZennonixDeviceInfo ORDER BY rowId DESC LIMIT 1")
    Object getLatestDeviceInfo(@NotNull Continuation<? super DeviceInfo> continuation);

    /**
     * A null deviceId compares as SQL NULL and matches no row.
     */
    @Query("SELECT * FROM ZennonixDeviceInfo WHERE deviceId = :deviceId ORDER BY rowId DESC LIMIT 1")
    Object getDeviceInfoByDeviceId(@Nullable String deviceId, @NotNull Continuation<? super DeviceInfo> continuation);

    /**
     * Only a row with a device id and the valid flag set counts, so after clearDeviceInfo this
     * gives null until a row is marked valid again.
     */
    @Query("SELECT uuid FROM ZennonixDeviceInfo WHERE deviceId != '' AND isValid = 1 ORDER BY rowId DESC LIMIT 1")
    Object getValidDeviceUuid(@NotNull Continuation<? super String> continuation);
}
