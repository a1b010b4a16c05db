package app.media4

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An applet of the chat's applets tab, as the zoho_applets table keeps it (AppletDao). The columns
 * are those AppletDaoImpl writes and reads, in its order; only permission is numeric.
 */
@Entity(tableName = "zoho_applets")
class Applet(
    @PrimaryKey
    @ColumnInfo(name = "appletId")
    @JvmField var appletId: String,

    @JvmField var name: String?,

    @JvmField var description: String?,

    @JvmField var creator: String?,

    @ColumnInfo(name = "photo_id")
    @JvmField var photoId: String?,

    @JvmField var permission: Int?,

    @ColumnInfo(name = "execution_type")
    @JvmField var executionType: String?,

    @JvmField var level: String?,

    @ColumnInfo(name = "store_app_id")
    @JvmField var storeAppId: String?,

    @JvmField var extension: String?,

    @JvmField var teams: String?
)
