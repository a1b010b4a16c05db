/*
 * Draws a sheet's top bar: a back icon button that runs the caller's onBackClick, then the title
 * with its item count, both in the theme's onSurface colour.
 */
package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.meeting.sdk.android.R

/** A sheet's top bar: back, then the title with the count of its items. */
@Composable
fun SheetHeader(title: String, count: Int, onBackClick: () -> Unit) {
    // The row spans the full width, and vertical centring lines the icon button up with the
    // shorter text.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onBackClick) {
            // The auto-mirrored arrow flips in right-to-left layouts, and the back string names
            // the button for screen readers.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringResource(R.string.back),
                tint = MaterialTheme.colorScheme.onSurface
            )
        }
        // For title "Polls" and count 3 this shows "Polls (3)"; a count of 0 still shows "(0)".
        Text(
            text = "$title ($count)",
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
