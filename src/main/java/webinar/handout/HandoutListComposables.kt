package webinar.handout

import androidx.compose.foundation.layout.e3_2
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.graphics.path2.j3_2
import w3.jc_2
import w3.q70_2
import w3.qj0_2
import w3.zo_2

/**
 * Each lambda is created once, so passing it as a slot keeps the same instance across
 * recompositions.
 */
internal object HandoutListComposables {
    val openInBrowser: @Composable () -> Unit = { openInBrowserContent() }
    val retryDownload: @Composable () -> Unit = { retryDownloadContent() }
    val cancelDownload: @Composable () -> Unit = { cancelDownloadContent() }
    val download: @Composable () -> Unit = { downloadContent() }
    val cancelDownloadInline: @Composable () -> Unit = { cancelDownloadInlineContent() }
    val more: @Composable () -> Unit = { moreContent() }

    /**
     * Every icon here takes the same colorScheme.s tint, so changing that role recolours all of
     * them together.
     */
    @Composable
    private fun downloadContent() = Icon(
        imageVector = zo_2.a(o3.a_2.c_2.a),
        contentDescription = "Download",
        tint = MaterialTheme.colorScheme.s
    )

    @Composable
    private fun cancelDownloadContent() = Icon(
        imageVector = jc_2.a(o3.a_2.c_2.a),
        contentDescription = "Cancel Download",
        tint = MaterialTheme.colorScheme.s
    )

    @Composable
    private fun retryDownloadContent() = Icon(
        imageVector = qj0_2.a(o3.a_2.c_2.a),
        contentDescription = "Retry Download",
        tint = MaterialTheme.colorScheme.s
    )

    /**
     * Same icon and description as cancelDownloadContent; kept as its own entry so the inline
     * control can change on its own.
     */
    @Composable
    private fun cancelDownloadInlineContent() = Icon(
        imageVector = jc_2.a(o3.a_2.c_2.a),
        contentDescription = "Cancel Download",
        tint = MaterialTheme.colorScheme.s
    )

    /**
     * Only this icon gets an explicit 24.dp modifier; the others keep Icon's default size.
     */
    @Composable
    private fun moreContent() = Icon(
        imageVector = q70_2.a(o3.a_2.c_2.a),
        contentDescription = "More",
        modifier = e3_2.w(Modifier.Companion, 24.dp),
        tint = MaterialTheme.colorScheme.s
    )

    @Composable
    private fun openInBrowserContent() = Icon(
        imageVector = j3_2.a(o3.a_2.a_3.b_2.a),
        contentDescription = "Open in Browser",
        tint = MaterialTheme.colorScheme.s
    )
}
