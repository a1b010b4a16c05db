/*
 * Builds a 24 by 24 dp black icon from two outlines and caches it in a file-private variable, so
 * the vector is built on the first read only. The first outline is an L-shaped frame with an arrow
 * pointing up at its top end and one pointing down near its right end. The second outline is a
 * bracket inside the L. The two outlines do not overlap, so the NonZero rule fills both of them
 * completely.
 */
package icons.sharp

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Bevel
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val Icons.Sharp.Transform: ImageVector
    get() {
        if (cachedTransform != null) {
            return cachedTransform!!
        }
        cachedTransform = Builder(name = "Sharp.Transform", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color.Black), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Bevel, strokeLineMiter = 1.0f,
                    pathFillType = NonZero) {
                // Starts at (22,18) on the bottom bar, which spans y 16 to 18, and runs left to x
                // 8.
                moveTo(22.0f, 18.0f)
                verticalLineToRelative(-2.0f)
                horizontalLineTo(8.0f)
                // Goes up the inner edge of the stem, x 6 to 8, to y 4, the base of the upper
                // arrowhead.
                verticalLineTo(4.0f)
                horizontalLineToRelative(2.0f)
                // The tip is at (7,1), and the head spans x 4 to 10, making it 6 units wide and 3
                // tall.
                lineTo(7.0f, 1.0f)
                lineTo(4.0f, 4.0f)
                horizontalLineToRelative(2.0f)
                // Below the head, a tab sticks out to x 2 between y 6 and 8.
                verticalLineToRelative(2.0f)
                horizontalLineTo(2.0f)
                verticalLineToRelative(2.0f)
                horizontalLineToRelative(4.0f)
                // Runs down the stem's outer edge to y 18 and right to x 16.
                verticalLineToRelative(10.0f)
                horizontalLineToRelative(10.0f)
                // The lower arrow's stem spans x 16 to 18, and its head spans x 14 to 20.
                verticalLineToRelative(2.0f)
                horizontalLineToRelative(-2.0f)
                // The tip is at (17,23), which mirrors the upper arrow.
                lineToRelative(3.0f, 3.0f)
                lineToRelative(3.0f, -3.0f)
                horizontalLineToRelative(-2.0f)
                verticalLineToRelative(-2.0f)
                horizontalLineToRelative(4.0f)
                close()
                // Second outline: the top edge runs from x 10 to 18 at y 6 to 8, and the right
                // edge at x 16 to 18 runs down to y 14.
                moveTo(10.0f, 8.0f)
                horizontalLineToRelative(6.0f)
                verticalLineToRelative(6.0f)
                horizontalLineToRelative(2.0f)
                verticalLineTo(6.0f)
                horizontalLineToRelative(-8.0f)
                verticalLineToRelative(2.0f)
                close()
            }
        }
        .build()
        return cachedTransform!!
    }

/**
 * Null until the first read, then it is reused for every later read.
 */
private var cachedTransform: ImageVector? = null
