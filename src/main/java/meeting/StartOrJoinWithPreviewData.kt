/*
 * Parcelable holder of a user name, storable in a Bundle.
 */
package meeting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StartOrJoinWithPreviewData(val userName: String) : Parcelable
