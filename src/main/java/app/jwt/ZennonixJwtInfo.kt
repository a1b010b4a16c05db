/*
 * Room entity holding one JWT per mapped device id, with its fetch time and anonymity flag; body
 * properties stay outside equals, hashCode and copy.
 */
package app.jwt

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ZennonixJwtInfo(
    @PrimaryKey
    val mappedDeviceId : String,
    var authToken: String,
    var fetchedTimeInMillis: Long,
    var isAnonymous: Boolean
) {
    var lastSyncTime: Long = 0L
    var label: String = ""
    var tags: ArrayList<String> = arrayListOf()

    override fun toString(): String {
        return "ZennonixJwtInfo(mappedDeviceId=$mappedDeviceId, authToken=$authToken, fetchedTimeInMillis=$fetchedTimeInMillis, isAnonymous=$isAnonymous)"
    }
}
