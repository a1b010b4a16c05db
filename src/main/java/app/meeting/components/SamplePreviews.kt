/*
 * Previews a tile grid that holds three to six numbered tiles, with buttons that change the tile
 * count. A snapshot state list of participants is the only shared state: the two buttons add or
 * remove entries, and each change recomposes the grid loop. The current screen orientation is
 * passed to AdaptiveGrid, which lays out the tiles.
 */
package app.meeting.components

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import theme.AppColors

/**
 * Two preview sizes, one tall and one wide, so each orientation value reaches AdaptiveGrid.
 */
@Preview(widthDp = 420, heightDp = 800)
@Preview(widthDp = 800, heightDp = 420)
@Composable
fun PreviewGrid() {
    // The application context lives beyond this composition and is only used to show toasts from
    // the click handlers.
    val localContext = LocalContext.current.applicationContext
    val configuration = LocalConfiguration.current
    // Starts with three entries to match the lower bound used by the minus button. Only the list's
    // size matters, since every entry is 1.
    val participants = remember { mutableStateListOf(1, 1, 1) }
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = MaterialTheme.colorScheme.surface)
        ) {
            // The orientation from the configuration is passed through here, so the layout follows
            // the preview size.
            AdaptiveGrid(
                configuration.orientation,
                true,
                Modifier
                    .fillMaxSize()
                    .padding(2.dp)
            ) {
                // Tiles are labelled 1 to n from the list size, so removing any entry always drops
                // the highest label.
                for (i in 1..participants.size) {
                    // The background and the border use the same 10dp rounded shape, so the fill
                    // and the outline line up.
                    Box(
                        modifier = Modifier
                            .padding(2.dp)
                            .background(
                                color = AppColors.tileBackground,
                                shape = RoundedCornerShape(10.dp)
                            )
                            .border(
                                width = 3.dp,
                                color = Color(0xCC4CD964),
                                shape = RoundedCornerShape(10.dp)
                            ),
                    ) {
                        Text(
                            modifier = Modifier.align(Alignment.Center),
                            text = "$i",
                        )
                    }
                }
            }
        }
        // Because this row is placed at the bottom of the outer Box, the buttons sit on top of the
        // grid instead of taking space from it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Button(onClick = {
                // The grid never shrinks below three tiles
                val maxPartcp = 3
                if (participants.size > maxPartcp) {
                    // With four tiles, the count drops to three. At three tiles, the else branch
                    // shows a toast instead.
                    participants.removeAt(participants.lastIndex)
                } else {
                    localContext.let {
                        Toast.makeText(
                            localContext,
                            "MVF min size $maxPartcp",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }) { Text("-") }
            Spacer(modifier = Modifier.width(10.dp))
            Button(onClick = {
                // The grid never grows beyond six tiles
                val maxPartcp = 6
                if (participants.size < maxPartcp) {
                    // Going from five tiles to six is allowed. A seventh is refused with a toast.
                    participants.add(1)
                } else {
                    localContext.let {
                        Toast.makeText(
                            localContext,
                            "MVF max size $maxPartcp",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }) { Text("+") }
        }
    }
}
