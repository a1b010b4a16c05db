/*
 * A serializable text value defaulting to "CONNECTED"; equality and hashing use only the held
 * string, and toString wraps it as CONNECTED(v=...).
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
class ConnectedState(private val v: String = "CONNECTED") : TextValue(v) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ConnectedState) return false

    if (v != other.v) return false

    return true
  }

  override fun hashCode(): Int = v.hashCode()

  override fun toString(): String {
    return "CONNECTED(v=$v)"
  }
}
