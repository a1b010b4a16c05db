/*
 * show() builds a full-screen dialog whose only content is a ComposeView, and the view type picks
 * the renderer that draws the material on black. Types that are not share material open nothing.
 */
package material

import android.app.Activity
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import app.meeting.components2.PdfViewRenderer
import app.meeting.components2.PptWebViewRenderer
import app.meeting.components2.VideoPlayerViewRenderer
import app.meeting.components2.WhiteBoardViewRenderer
import meeting.ShareMaterial
import meeting.ViewType

/**
 * Shows material shared in the session (a presentation, a video, a PDF, a whiteboard) over the screen, in the renderer
 * its session tile uses (MemberTile); the back key closes it.
 */
object ShareMaterialDialog {
    fun show(activity: Activity, type: ViewType, material: ShareMaterial) {
        // Any other view type returns here, before a dialog is created.
        if (!type.isShareMaterial()) return
        // The full-screen black theme without a title bar lets the material cover the whole
        // screen.
        val dialog = ComponentDialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        // The view is built on the dialog's context, so it takes the dialog's theme.
        val content = ComposeView(dialog.context).apply {
            setContent {
                Box(Modifier.fillMaxSize()) {
                    val modifier = Modifier.align(Alignment.Center)
                    // Any share-material type other than presentation, video or PDF falls to the
                    // whiteboard renderer.
                    when (type) {
                        ViewType.SHARE_MATERIAL_PPT -> PptWebViewRenderer(modifier, Color.Black, material, true)
                        ViewType.SHARE_MATERIAL_VIDEO -> VideoPlayerViewRenderer(modifier, Color.Black, material, false)
                        // The PDF renderer gets an empty trailing lambda, so that callback does
                        // nothing here.
                        ViewType.SHARE_MATERIAL_PDF -> PdfViewRenderer(modifier, Color.Black, material) {}
                        else -> WhiteBoardViewRenderer(modifier, Color.Black.toArgb().toLong(), material)
                    }
                }
            }
        }
        // MATCH_PARENT in both directions makes the view fill the dialog's window.
        dialog.setContentView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        dialog.show()
    }
}
