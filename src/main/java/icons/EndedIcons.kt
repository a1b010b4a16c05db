package icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/*
 * The ended-meeting dialog's icons (MeetingEndedDialog): placeholders of one plain shape each, told apart by shape (the
 * dialog tints them): a disc for done, a square for removed, a phone-like upright bar for another device, a triangle for
 * an end from the server.
 */

private fun shape(name: String, path: String): ImageVector =
    ImageVector.Builder(name = name, defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f)
        .addPath(addPathNodes(path), fill = SolidColor(Color.Black)).build()

val Icons.Filled.DoneIcon: ImageVector by lazy { shape("Filled.DoneIcon", "M12,2a10,10 0,1 1,0 20a10,10 0,1 1,0 -20z") }

val Icons.Filled.RemovedIcon: ImageVector by lazy { shape("Filled.RemovedIcon", "M4,4h16v16h-16z") }

val Icons.Filled.DeviceIcon: ImageVector by lazy { shape("Filled.DeviceIcon", "M7,2h10v20h-10z") }

val Icons.Filled.ServerEndedIcon: ImageVector by lazy { shape("Filled.ServerEndedIcon", "M12,2l10,20h-20z") }
