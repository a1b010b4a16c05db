package app.meeting.components2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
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
    // Built once per composition entry with no key, so a later change to instanceId or
    // shareMaterial does not reload the whiteboard.
    val whiteBoardView = remember {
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
        // The factory hands back the view remembered above, and the update block is empty, so
        // recompositions never push new data into it.
        AndroidView(
            factory = { whiteBoardView },
            modifier = Modifier
                .fillMaxWidth(),
            update = {
            },
        )
    }
}
