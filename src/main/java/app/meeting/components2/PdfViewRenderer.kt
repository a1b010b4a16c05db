/*
 * Shows a shared PDF inside Compose by hosting a platform MeetingPdfView and drawing status
 * overlays over it. A view is obtained and configured once per resId. Its listener callbacks write
 * Compose state (progress, progressText, isLoading, isError), and those writes cause
 * recomposition, which picks the overlay to draw. The listener is attached through configure
 * before openDocument starts loading, so the first callbacks are received. An error replaces the
 * whole content with a retry panel; otherwise the view fills the box, with a download or loading
 * overlay on top while either applies.
 */
package app.meeting.components2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import app.meeting.components.MeetingPdfView
import meeting.ShareMaterial
import com.zoho.meeting.sdk.android.R

/**
 * The caller's onClick is forwarded from the view's own click callback, not from a Compose
 * modifier, so taps on the rendered PDF reach it.
 */
@Composable
fun PdfViewRenderer(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    shareMaterial: ShareMaterial,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    // Text from onProgress shown under the download ring; it stays empty until the first progress
    // callback.
    var progressText by remember { mutableStateOf("") }
    // True from the start and again whenever a new resId rebuilds the view; only onLoading clears
    // it.
    var isLoading by remember { mutableStateOf(true) }
    // Set by onError and cleared by any later onProgress or onLoading, so a retry hides the error
    // panel only once the view reports again.
    var isError by remember { mutableStateOf(false) }

    // Stays negative until the first download progress arrives
    val progress = remember { mutableFloatStateOf(-0.1f) }
    // The lower bound of 0.1 means early progress is not drawn as a ring. A percentage of 5 gives
    // 0.05, which is out of range, so the plain loading spinner stays up; a percentage of 45 gives
    // 0.45 and switches to the download overlay. The -0.1 sentinel is always out of range.
    val isProgressInRange by remember(progress.floatValue) {
        derivedStateOf { progress.floatValue in 0.1f..1.0f }
    }

    // Keyed on resId, so a different document builds and opens a new view, while position changes
    // reuse this one and are handled in AndroidView's update.
    val pdfView = remember(shareMaterial.resId) {
        // Writing state inside the remember block resets the loading overlay for the new document
        // during the same composition.
        isLoading = true

        MeetingPdfView.getInstance(
            context,
            backgroundColor,
        ).apply {

            isComposeView = true
            // Passes the Compose Color converted to an ARGB Int as the Android view
            // background.
            setBackgroundColor(backgroundColor.toArgb())
            // The listener is registered before openDocument below so that callbacks raised while
            // opening are received.
            configure(
                shareMaterial.resId,
                shareMaterial.position,
                    object : MeetingPdfView.PdfStateListener {
                        override fun onProgress(txt: String, percentage: Int) {
                            progressText = txt
                            // The integer percentage is scaled to the 0..1 range the progress
                            // indicator expects. For example, 100 becomes 1.0, which is still in
                            // range and keeps the download overlay up until onLoading.
                            progress.floatValue = percentage / 100f
                            isError = false
                        }

                        override fun onError() {
                            isError = true
                        }

                        override fun onLoading() {
                            // Resetting to the sentinel takes progress out of range; with
                            // isLoading also false, no overlay is left over the view.
                            progress.floatValue = -0.1f
                            isLoading = false
                            isError = false
                        }

                        override fun onClick() {
                            onClick.invoke()
                        }
                    },
            )
            openDocument(
                shareMaterial.resId,
                shareMaterial.previewUrl,
                shareMaterial.previewCDNUrl,
                shareMaterial.cliMessage,
                shareMaterial.isTPMaterial,
                shareMaterial.position,
            )
        }
    }

    Box(
        modifier,
        contentAlignment = Alignment.Center,
    ) {
        // Error wins over every other state; the AndroidView is not composed while this panel is
        // shown.
        if (isError) {
            Column(
                modifier = Modifier.fillMaxSize().background(backgroundColor).zIndex(1f),
                verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    imageVector = Icons.Filled.Error,
                    contentDescription = "",
                    tint = MaterialTheme.colorScheme.error,
                )
                Text(
                    text = stringResource(R.string.pdf_load_failed),
                    modifier = Modifier.fillMaxWidth().padding(16.dp, 0.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // Retry goes to the same view instance; the panel clears only when that view's
                // listener later reports progress or loading.
                Text(
                    text = stringResource(R.string.retry),
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(50))
                        .clickable(onClick = { pdfView.retryDownload() })
                        .padding(16.dp, 4.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.titleSmall,
                )
            }
        } else {
            // Branch order matters: an in-range download progress is shown even while isLoading is
            // still true.
            when {
                isProgressInRange -> {
                    Column(
                        modifier = Modifier.fillMaxSize().background(backgroundColor).zIndex(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The ring and the download icon are stacked in a fixed 40dp box;
                        // matchParentSize makes the ring fill it around the 24dp icon.
                        Box(
                            modifier = Modifier.padding(bottom = 8.dp).size(40.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            // The lambda form reads progress at draw time, so the ring tracks each
                            // new percentage.
                            CircularProgressIndicator(
                                progress = { progress.floatValue },
                                modifier = Modifier.matchParentSize(),
                                color = MaterialTheme.colorScheme.onSurface,
                                strokeWidth = 3.dp,
                                trackColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
                            )
                            Icon(
                                imageVector = Icons.Filled.Download,
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                tint = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                        }
                        Text(
                            text = progressText,
                            modifier = Modifier.fillMaxWidth().padding(16.dp, 0.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodySmall,
                        )
                        Text(
                            text = stringResource(R.string.pdf_downloading),
                            modifier = Modifier.fillMaxWidth().padding(16.dp, 8.dp),
                            color = MaterialTheme.colorScheme.onSurface,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
                // Reached before the first in-range progress arrives, or after a new resId, until
                // onLoading.
                isLoading -> {
                    Column(
                        modifier = Modifier.fillMaxSize().background(backgroundColor).zIndex(1f),
                        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(30.dp),
                            color = MaterialTheme.colorScheme.onSurface,
                            strokeWidth = 3.dp,
                            trackColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
                        )
                        Text(
                            text = stringResource(R.string.loading),
                            modifier = Modifier.fillMaxWidth().padding(16.dp, 0.dp),
                            color = MaterialTheme.colorScheme.onSurface,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
                else -> {}
            }
            // The factory returns the remembered view rather than creating one. Update reapplies
            // shareMaterial.position on recomposition, so page changes do not rebuild the view.
            // The overlays above use zIndex 1 to sit over it.
            AndroidView(
                factory = { pdfView },
                modifier = Modifier.fillMaxSize(),
                update = { it.setPagePosition(shareMaterial.position) },
            )
        }
    }
}
