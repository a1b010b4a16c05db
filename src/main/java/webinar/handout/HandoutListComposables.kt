/*
 * Supplies the icons for handout list actions as composable lambdas held in a singleton object, so
 * each lambda is built once and reused by every caller. Each lambda defers to a private function
 * that draws one Material icon with a spoken description and the theme's onSurfaceVariant tint.
 */
package webinar.handout

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.FileDownload
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object HandoutListComposables {
    /**
     * Each lambda calls its function only when composed, so it can refer to functions declared
     * further down the object.
     */
    val openInBrowser: @Composable () -> Unit = { openInBrowserContent() }
    val retryDownload: @Composable () -> Unit = { retryDownloadContent() }
    val cancelDownload: @Composable () -> Unit = { cancelDownloadContent() }
    val download: @Composable () -> Unit = { downloadContent() }
    /**
     * Shows the same close icon and description as cancelDownload.
     */
    val cancelDownloadInline: @Composable () -> Unit = { cancelDownloadInlineContent() }
    val more: @Composable () -> Unit = { moreContent() }

    /**
     * Descriptions are literal English strings, not string resources, so they are not translated.
     */
    @Composable
    private fun downloadContent() = Icon(
        imageVector = Icons.Outlined.FileDownload,
        contentDescription = "Download",
        tint = MaterialTheme.colorScheme.onSurfaceVariant
    )

    @Composable
    private fun cancelDownloadContent() = Icon(
        imageVector = Icons.Outlined.Close,
        contentDescription = "Cancel Download",
        tint = MaterialTheme.colorScheme.onSurfaceVariant
    )

    @Composable
    private fun retryDownloadContent() = Icon(
        imageVector = Icons.Outlined.Refresh,
        contentDescription = "Retry Download",
        tint = MaterialTheme.colorScheme.onSurfaceVariant
    )

    @Composable
    private fun cancelDownloadInlineContent() = Icon(
        imageVector = Icons.Outlined.Close,
        contentDescription = "Cancel Download",
        tint = MaterialTheme.colorScheme.onSurfaceVariant
    )

    /**
     * Only this icon sets an explicit 24 dp size; the others take Icon's default size.
     */
    @Composable
    private fun moreContent() = Icon(
        imageVector = Icons.Outlined.MoreVert,
        contentDescription = "More",
        modifier = Modifier.size(24.dp),
        tint = MaterialTheme.colorScheme.onSurfaceVariant
    )

    /**
     * The auto-mirrored variant flips horizontally in right-to-left layouts.
     */
    @Composable
    private fun openInBrowserContent() = Icon(
        imageVector = Icons.AutoMirrored.Filled.OpenInNew,
        contentDescription = "Open in Browser",
        tint = MaterialTheme.colorScheme.onSurfaceVariant
    )
}
