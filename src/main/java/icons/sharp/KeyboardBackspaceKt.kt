/*
 * Builds a black left-pointing arrow icon at 24 by 24 dp and caches it in a file-private variable.
 * The getter returns the cached ImageVector when one exists. Otherwise it builds the vector once,
 * stores it and returns that same instance.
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

/**
 * The AutoMirrored icon flips in right-to-left layouts, which this one does not.
 */
@Deprecated(message = "Use the AutoMirrored version at Icons.AutoMirrored.Sharp.KeyboardBackspace",
        replaceWith = ReplaceWith(expression = "Icons.AutoMirrored.Sharp.KeyboardBackspace",
        imports =
        ["androidx.compose.material.icons.automirrored.sharp.KeyboardBackspace"]))
val Icons.Sharp.KeyboardBackspace: ImageVector
    get() {
        if (cachedKeyboardBackspace != null) {
            return cachedKeyboardBackspace!!
        }
        // The viewport matches the dp size, so one path unit equals one dp.
        cachedKeyboardBackspace = Builder(name = "Sharp.KeyboardBackspace", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color.Black), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Bevel, strokeLineMiter = 1.0f,
                    pathFillType = NonZero) {
                // Starts at the top-right of the shaft (21,11) and runs left to x 6.83, where the
                // upper edge of the head begins.
                moveTo(21.0f, 11.0f)
                horizontalLineTo(6.83f)
                // Goes up-right to (10.41,7.41), then to (9,6), the outer end of the upper head
                // stroke.
                lineToRelative(3.58f, -3.59f)
                lineTo(9.0f, 6.0f)
                // Reaches the tip at (3,12), then goes down-right to (9,18), the outer end of the
                // lower stroke.
                lineToRelative(-6.0f, 6.0f)
                lineToRelative(6.0f, 6.0f)
                lineToRelative(1.41f, -1.41f)
                // Returns to the shaft's lower edge at y 13 and runs right to x 21.
                lineTo(6.83f, 13.0f)
                horizontalLineTo(21.0f)
                // Going up to y 11 closes a shaft that is 2 units thick.
                verticalLineToRelative(-2.0f)
                close()
            }
        }
        .build()
        // This cannot be null here because the assignment above has just run.
        return cachedKeyboardBackspace!!
    }

/**
 * Null until the first read, then it holds the built icon for every later read.
 */
private var cachedKeyboardBackspace: ImageVector? = null
