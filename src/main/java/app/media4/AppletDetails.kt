package app.media4

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An applet's tabs (their JSON), the tab last shown and the cache id they were fetched under, as
 * the zoho_applet_details table keeps them per applet (AppletDetailsDao).
 */
@Entity(tableName = "zoho_applet_details")
class AppletDetails(
    @PrimaryKey
    @ColumnInfo(name = "appletId")
    @JvmField var appletId: String,

    @JvmField var tabs: String?,

    @ColumnInfo(name = "active_tab")
    @JvmField var activeTab: String?,

    @ColumnInfo(name = "cache_id")
    @JvmField var cacheId: String?
)
