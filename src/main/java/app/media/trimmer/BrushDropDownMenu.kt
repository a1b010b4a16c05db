/*
 * Shows a dropdown menu of brush choices built from a map and reports the chosen brush type to the
 * caller. BrushDropDownMenu hands expansion and dismissal straight to PaintDropdownMenu, and
 * BrushItem draws one fixed-size row from an entry's icon and label resources. A click only calls
 * onBrushSelected, so closing the menu is left to the caller through expanded and onDismiss.
 */
package app.media.trimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import com.zoho.media.picker.ui.customviews.ZPaintView

import x10.PaintDropdownMenu

@Composable
fun BrushDropDownMenu(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    brushList: Map<ZPaintView.BrushType, AttendeeObjectLimit>,
    onBrushSelected: (ZPaintView.BrushType) -> Unit,
    onDismiss: () -> Unit)
 {

    // The caller's modifier gets a white background with 10 dp rounded corners before it is passed
    // on.
    PaintDropdownMenu(
        expanded,
        { onDismiss() },
        modifier.background(color = Color.White, shape = RoundedCornerShape(10.dp)),
        DpOffset(8.dp, 0.dp)
    ) {
        // Rows follow the map's iteration order, and an empty map yields no items.
        brushList.forEach { entry ->
            DropdownMenuItem(
                onClick = {
                    onBrushSelected(entry.key)
                }
            ) {
                BrushItem(iconRes = entry.value.iconRes, labelRes = entry.value.labelRes)
            }
        }

    }
}

@Composable
fun BrushItem(iconRes:Int,labelRes:Int) {
    Row(
        modifier = Modifier
            .width(200.dp)
            .height(48.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Size is applied before padding, so the 36 dp box leaves a 20 dp wide icon area.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(36.dp)
                .padding(horizontal = 8.dp)
        )
        Text(
            text = androidx.compose.ui.res.stringResource(id = labelRes),
            modifier = Modifier.padding(8.dp)
        )
    }
}
