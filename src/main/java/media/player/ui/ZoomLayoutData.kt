package media.player.ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

/**
 * Parent data that configures how zoom layout contents are aligned and sized.
 *
 * @property alignment the preferred alignment of the zoom.
 * @property scaleType the type of scaling.
 */
class ZoomLayoutData(alignment: Alignment = Alignment.Companion.f,
                     scaleType: ZoomScaleType = ZoomScaleType.Fit) : ParentDataModifier {

  /**
   * The preferred alignment relative to the incoming layout constraints.
   */
  var alignment: Alignment = alignment

  /**
   * The preferred scale of the zoom when resizing.
   */
  var scaleType: ZoomScaleType = scaleType

  /**
   * Returns this and ignores other, so any parent data already present is replaced by this
   * instance.
   */
  override fun Density.modifyParentData(
    other: Any?
  ): Any = this@ZoomLayoutData

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ZoomLayoutData) return false

    // Both fields are var, so equality and the hash below change if either is reassigned after the
    // object is stored in a hashed collection.
    return alignment == other.alignment && scaleType == other.scaleType
  }

  override fun hashCode(): Int {
    var result = alignment.hashCode()
    // Multiplying by 31 makes the hash depend on field order.
    result = 31 * result + scaleType.hashCode()
    return result
  }

  override fun toString(): String {
    return "ZoomLayoutChildData(alignment=$alignment, scaleType=$scaleType)"
  }

}
