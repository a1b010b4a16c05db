/*
 * Renders a single-choice dropdown: a tappable row showing the chosen option's icon and label with
 * an animated arrow, above a menu listing every option. DropdownTextView holds the selected option
 * as state and passes it down to DropdownTextViewWithIcon, which owns only the open/closed flag. A
 * click on a menu item reports the option and its index upward. The outer composable stores the
 * option, forwards the index to onItemClick, and the menu then closes. The selection is re-seeded
 * whenever a different options list arrives.
 */
package app.schedule

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

@Composable
fun DropdownTextView(
    options: List<DropdownOption>,
    onItemClick: (Int) -> Unit
) {
    // Keyed on options, so an unequal list re-runs the initializer and drops the user's earlier
    // pick. When no option has isSelected set, the state starts as null and the row falls back to
    // the first option.
    var selectedOption by remember(options) { mutableStateOf(options.firstOrNull { it.isSelected }) }

    Column(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp, horizontal = 0.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        // The option is stored before onItemClick runs, so the row shows the new choice even if
        // the caller passes the same list again.
        DropdownTextViewWithIcon(
            options = options,
            selectedOption = selectedOption,
            onOptionSelected = { option,index ->
                selectedOption = option
               onItemClick(index)
            }
        )
    }
}

@Composable
fun DropdownTextViewWithIcon(
    options: List<DropdownOption>,
    selectedOption: DropdownOption?,
    onOptionSelected: (DropdownOption,Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Not keyed on options, so it keeps its value when the list changes. The row click toggles it;
    // an item click or a dismiss request clears it.
    val expanded = remember { mutableStateOf(false) }
    // Animates between 0 and 180 degrees, so the arrow points up while the menu is open and back
    // down when it closes.
    val arrowRotation = animateFloatAsState(
        targetValue = if (expanded.value) 180f else 0f,
        label = "arrow_rotation"
    )

    Box(modifier = modifier) {
        // The click has no indication, so a tap toggles the menu without a ripple. zIndex 10 draws
        // the row above other children of the Box.
        Row(
            modifier = Modifier
                .zIndex(10f)
                .padding(start = 16.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { expanded.value = !expanded.value }
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When selectedOption is null, options must be non-empty, because first() throws on an
            // empty list.
            Icon(
                imageVector = selectedOption?.icon ?: options.first().icon,
                contentDescription = "Leading icon",
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Top),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(Modifier.width(10.dp))
            // Uses the same fallback as the icon. The muted onSurfaceVariant colour marks the case
            // where nothing is actually selected yet.
            Text(
                text = selectedOption?.label ?: options.first().label,
                color = if (selectedOption != null) {
                    MaterialTheme.colorScheme.onSurface
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                },
                fontSize = 16.sp,
                modifier = Modifier.weight(1f) // allow text to take the remaining width
            )
            Icon(
                imageVector = Icons.Default.KeyboardArrowDown,
                contentDescription = "leading icon",
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Top)
                    .rotate(arrowRotation.value),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(Modifier.width(16.dp))
        }

        // The menu opens in a popup anchored to the Box, shifted 18dp right and 10dp down.
        // IntrinsicSize.Max makes every item as wide as the widest one.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier
                .width(IntrinsicSize.Max)
                .background(MaterialTheme.colorScheme.surface),
            offset = DpOffset(18.dp, 10.dp),
            shape = RoundedCornerShape(12.dp)
        ) {
            // The index passed upward is the option's position in options. It is the same number
            // onItemClick receives in DropdownTextView.
            options.forEachIndexed { index,option ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = option.label,
                            color = MaterialTheme.colorScheme.onBackground,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal
                        )
                    },
                    onClick = {
                        onOptionSelected(option,index)
                        expanded.value = false
                    },
                    leadingIcon = {
                        Icon(
                            imageVector = option.icon,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(52.dp)
                        .wrapContentHeight(Alignment.CenterVertically),
                    enabled = true,
                    colors = MenuDefaults.itemColors(textColor = MaterialTheme.colorScheme.onSurface),
                    contentPadding = PaddingValues(start = 16.dp, top = 0.dp, end = 60.dp, bottom = 0.dp)
                )
                // Dividers go between items only. Any option equal, by equals, to the last element
                // gets no divider; with three distinct options, two dividers are drawn.
                if (option != options.last()) {
                    HorizontalDivider(
                        thickness = 0.5.dp,
                        color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f)
                    )
                }
            }
        }
    }
}
