package app.draw

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

/**
 * Holds the stroke configuration of a shape
 *
 * @property width The width of the stroke.
 * @property miter When two line segments meet at a sharp angle, it is possible
 *   for the line caps to spike far out past the convergence point.  The
 *   [miter] is the limit to determine whether the line segment should be
 *   clipped to avoid long spikes.
 * @property cap Configuration for the endcaps of a path.
 * @property join Configuration for the decorators inside a path.
 * @property pathEffect Optional effect to apply to the path geometry when using a
 *   styling like [Stroke].
 */
class Stroke(
  val width: Float = Stroke2,
  val miter: Float = DefaultMiter,
  val cap: StrokeCap = DefaultCap,
  val join: StrokeJoin = DefaultJoin,
  val pathEffect: PathEffect? = null
) : DrawStyle() {

  /**
   * Constructor defaults; a stroke built with no arguments has width 0f.
   */
  companion object {
    /**
     * The default [width] for a stroke.
     */
    const val Stroke2: Float = 0f

    /**
     * The default [miter] for a stroke.
     */
    const val DefaultMiter: Float = 4.0f

    /**
     * The default [cap] for a stroke.
     */
    val DefaultCap: StrokeCap = StrokeCap.Butt

    /**
     * The default [join] for a stroke.
     */
    val DefaultJoin: StrokeJoin = StrokeJoin.Miter
  }

  /**
   * Value equality over all five properties, so separately built strokes with the same settings
   * compare equal; pathEffect is compared with its own equals, and null equals only null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Stroke) return false
    if (width != other.width) return false
    if (miter != other.miter) return false
    if (cap != other.cap) return false
    if (join != other.join) return false
    if (pathEffect != other.pathEffect) return false

    return true
  }

  /**
   * Uses the same five fields as equals so equal strokes hash alike; update both together. A null
   * pathEffect adds 0.
   */
  override fun hashCode(): Int {
    var result = width.hashCode()
    result = 31 * result + miter.hashCode()
    result = 31 * result + cap.hashCode()
    result = 31 * result + join.hashCode()
    result = 31 * result + (pathEffect?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "Stroke(width=$width, miter=$miter, cap=$cap, join=$join, " +
      "pathEffect=$pathEffect)"
}
