package app.meeting.components2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.meeting.components.WhiteBoardView
import meeting.ShareMaterial

@Composable
fun WhiteBoardViewRenderer(
    modifier: Modifier = Modifier,
    instanceId: Long,
    shareMaterial: ShareMaterial,
) {
    val context = LocalContext.current
    // Rebuilt whenever instanceId or shareMaterial changes, so the whiteboard reloads the
    // new material.
    val whiteBoardView = remember(instanceId, shareMaterial) {
        WhiteBoardView.getOrCreate(context, instanceId).apply {
            showWhiteboard(
                shareMaterial.resId,
                shareMaterial.clientParams.orEmpty(),
            )
        }
    }
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier,
    ) {
        // The factory hands back the view remembered above; keying on that view swaps in a new
        // one when it changes, so the update block can stay empty.
        key(whiteBoardView) {
            AndroidView(
                factory = { whiteBoardView },
                modifier = Modifier
                    .fillMaxWidth(),
                update = {
                },
            )
        }
    }
}
