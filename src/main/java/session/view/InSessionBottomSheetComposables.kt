/*
 * Supplies reusable composable content for a bottom sheet: text labels, arrow and accept/reject
 * icons, and small badge markers. Each public lambda is built once when the object initializes and
 * forwards to a private composable, so callers can pass the same lambda instance on every
 * recomposition instead of creating a new one. The lambdas with a RowScope receiver fit row-based
 * content slots such as a button's content, while the others take no receiver and fit plain
 * composable slots.
 */
package session.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.meeting.sdk.android.R
import meeting.ui.theme.transparent

internal object InSessionBottomSheetComposables {
    /**
     * Renders the literal text "EMPTY" tinted with the theme's transparent color, so it occupies a
     * label's space without showing a readable label.
     */
    val emptyLabelLambda: @Composable () -> Unit = { emptyLabelContent() }
    val labelLambda: @Composable () -> Unit = { labelContent() }
    /**
     * A RowScope receiver is required here because these lambdas place an icon and a text side by
     * side inside a row slot.
     */
    val rejectAllLambda: @Composable RowScope.() -> Unit = { rejectAllContent() }
    val acceptAllLambda: @Composable RowScope.() -> Unit = { acceptAllContent() }
    val previousLambda: @Composable () -> Unit = { previousButtonContent() }
    val nextIconLambda: @Composable () -> Unit = { nextIconContent() }
    val buttonLabelLambda: @Composable RowScope.() -> Unit = { buttonLabelContent() }
    val sectionSpacerLambda: @Composable () -> Unit = { sectionSpacerContent() }
    val dividerSpacerLambda: @Composable () -> Unit = { dividerSpacerContent() }

    @Composable
    private fun emptyLabelContent() {
        Text(
            text = "EMPTY",
            color = MaterialTheme.colorScheme.transparent
        )
    }

    @Composable
    private fun labelContent() {
        Text(
            text = stringResource(R.string.sheet_label),
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    @Composable
    @JvmStatic
    fun dividerSpacerContent() {
        Badge(
            modifier = Modifier.size(10.dp)
        )
    }

    @Composable
    private fun nextIconContent() {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowForward,
            contentDescription = "Next",
            modifier = Modifier.size(24.dp),
        )
    }

    @Composable
    private fun acceptAllContent() {
        // No size modifier is given, so the icon keeps Icon's default size, while the 8 dp start
        // padding on the following Text keeps the label off the icon.
        Icon(
            imageVector = Icons.Filled.Done,
            contentDescription = "Accept all",
        )
        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = stringResource(R.string.accept_all),
        )
    }

    @Composable
    private fun previousButtonContent() {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Previous",
            modifier = Modifier.size(24.dp)
        )
    }

    @Composable
    private fun sectionSpacerContent() {
        Badge(
            modifier = Modifier.size(10.dp)
        )
    }

    @Composable
    private fun buttonLabelContent() {
        // The fixed 14 sp size ignores the theme's typography, and onPrimary is the color meant
        // for content drawn on a primary-colored surface.
        Text(
            text = stringResource(R.string.button_label),
            fontSize = 14.sp,
            color = MaterialTheme.colorScheme.onPrimary
        )
    }

    @Composable
    private fun rejectAllContent() {
        // This mirrors acceptAllContent's layout, swapping in a close icon and the reject label.
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "Reject all",
        )
        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = stringResource(R.string.reject_all),
        )
    }
}
