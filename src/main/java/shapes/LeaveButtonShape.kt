package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The in-meeting bar's leave button: a rounded square, apart from the round buttons beside it. */
val leaveButtonShape: Shape = RoundedCornerShape(16.dp)
