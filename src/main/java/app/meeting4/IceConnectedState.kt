/*
 * Serializable text value whose default v is the string ICE_CONNECTED, which it passes to
 * TextValue.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
public data class ICE_CONNECTED(val v: String = "ICE_CONNECTED") : TextValue(v)
