/*
 * Holds two prebuilt composable lambdas: a lazy-list row that shows only a small centered progress
 * spinner, and a content lambda that renders nothing.
 */
package app.meeting.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposeItems {
    /**
     * The fixed 50dp height and full width give this row a stable size that does not depend on the
     * spinner's own size.
     */
    internal val itemComposable: @Composable LazyItemScope.() -> Unit = {
        Box(
            Modifier
                .fillMaxWidth()
                .height(50.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                strokeWidth = 2.dp
            )
        }
    }

    internal val contentComposable: @Composable () -> Unit = {}
}
