package screen

import android.content.res.Configuration
import welsarex.ScreenSize
import welsarex.Size
import kotlin.math.min

/**
 * The size of one tile of the session's tiled grid. A portrait screen holds up to three rows of
 * tiles (one a row for up to three members, else two a row), a landscape one up to two rows (two a
 * row for up to two members or four, else three); more members scroll. Every tile gets the same
 * size, so a tile alone in a wider cell stands centred.
 */
fun calculateTileSize(screenSize: ScreenSize, orientation: Int, count: Int): Size {
    val members = count.coerceAtLeast(1)
    val perRow: Int
    val maxRows: Int
    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
        perRow = if (members <= 3) 1 else 2
        maxRows = 3
    } else {
        perRow = if (members <= 2 || members == 4) 2 else 3
        maxRows = 2
    }
    val rows = min((members + perRow - 1) / perRow, maxRows)
    return Size(width = screenSize.width / perRow, height = screenSize.height / rows)
}
