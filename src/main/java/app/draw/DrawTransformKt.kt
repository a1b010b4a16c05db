package app.draw

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawTransform

/** Insets all four sides by the same amount. */
fun DrawTransform.insetAll(inset: Float) = inset(inset, inset, inset, inset)

/** Insets the left and right sides by [x] and the top and bottom sides by [y]. */
fun DrawTransform.insetSymmetric(x: Float = 0f, y: Float = 0f) = inset(x, y, x, y)

/** Rotates by an angle given in radians around the pivot; the transform itself takes degrees. */
fun DrawTransform.rotateRadians(radians: Float, pivotPx: Offset = center) =
  rotate(radians * 57.29578f, pivotPx)

/** Scales both axes by the same factor around the pivot. */
fun DrawTransform.scaleUniform(scale: Float, pivotPx: Offset = center) =
  scale(scale, scale, pivotPx)
