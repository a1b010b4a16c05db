/*
 * Holds one composable lambda that wraps a given inner text field in nested rows and a box. The
 * field sits with small side padding, and the whole row takes only as much width as its content
 * needs.
 */
package app.meeting.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object UserTagComposableSingletons {
    /**
     * If the field's widest intrinsic width is 60dp, the inner row measures 68dp because the
     * padding adds 4dp on each side. The outer row's IntrinsicSize.Max width then matches that
     * 68dp.
     */
    public val lambda2 : @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->

        Row(
            Modifier.wrapContentWidth()
                .width(
                    IntrinsicSize.Max
                ),
            Arrangement.Start,
            Alignment.CenterVertically
        ) {
            // this: RowScope
            Box(
                Modifier.wrapContentWidth(),
                Alignment.Center
            ) {
                // this: BoxScope
                Row(
                    Modifier.padding(horizontal = 4.dp)
                        .wrapContentWidth(),
                    verticalAlignment = Alignment.Top
                ) {
                    // this: RowScope
                    innerTextField()
                }
            }
        }
    }
}
