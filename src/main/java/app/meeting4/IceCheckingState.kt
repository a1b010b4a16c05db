/*
 * A serializable text value whose v defaults to ICE_CHECKING, with equality, hash and text form
 * built from v alone.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
public class IceCheckingState(
  public val `v`: String = "ICE_CHECKING",
) : TextValue(v) {
  public override fun equals(`other`: Any?): Boolean {
    if (this === other) return true
    // Only another IceCheckingState can be equal. A different TextValue subclass holding the same
    // string is not.
    if (`other` !is IceCheckingState) return false
    if (!(this.v == other.v)) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = v.hashCode()
    return result
  }

  public override fun toString(): String = "ICE_CHECKING(v=$v)"

  public companion object 
}
