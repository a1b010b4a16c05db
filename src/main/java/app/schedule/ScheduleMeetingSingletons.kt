/*
 * Holds ready-made composable lambdas in a singleton, each of which hands its receiver, if any, to
 * a private render function. The title lambda draws a full-width sheet title, and the
 * animated-visibility lambda draws an indented, smaller helper text. The modal-sheet and empty
 * lambdas draw nothing. Each lambda is built once with the object, so every caller gets the same
 * instance.
 */
package app.schedule

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zoho.meeting.sdk.android.R2

object ScheduleMeetingSingletons {
    val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = { renderAnimatedVisibility(this) }

    val modalSheetContent: @Composable ColumnScope.() -> Unit = { renderModalSheet(this) }

    val emptyContent: @Composable () -> Unit = { renderEmpty() }

    val titleContent: @Composable () -> Unit = { renderTitle() }

    @Composable
    private fun renderTitle() {
        val title = stringResource(R2.String.sheetTitle)
        // This value goes to fontSize below, not to letter spacing.
        val letterSpacing = 16.sp

        // Full width lets the text alignment act across the whole row rather than within the
        // text's own width.
        val titleModifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
        val alignment = TextAlign.g

        Text(
            text = title,
            modifier = titleModifier,
            color = MaterialTheme.colorScheme.q,
            fontSize = letterSpacing,
            textAlign = alignment
        )
    }

    /**
     * An empty composable, for slots that need content but should show none.
     */
    @Composable
    private fun renderEmpty() { }

    @Composable
    private fun renderAnimatedVisibility(animatedVisibilityScope: AnimatedVisibilityScope) {
        val text = stringResource(R2.String.helperText)
        // Also passed as fontSize, making the helper text smaller than the 16 sp title.
        val letterSpacing = 12.sp

        val textModifier = Modifier
            .padding(start = 58.dp)

        Text(
            text = text,
            modifier = textModifier,
            color = MaterialTheme.colorScheme.w,
            fontSize = letterSpacing
        )
    }

    /**
     * Ignores its ColumnScope and draws nothing.
     */
    @Composable
    private fun renderModalSheet(modalBottomSheetLayout: ColumnScope) { }
}
