/*
 * Draws an icon button that opens a dropdown of the given entries. The open state is kept inside
 * this composable, and choosing an entry closes the menu before the entry's action runs.
 */
package app.composeui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

/**
 * A "more options" button: a tap opens a menu of [items] on [menuBackgroundColor]; picking one
 * closes the menu and runs its onClick.
 */
@Composable
fun MoreOptionsDropdown(
    icon: @Composable () -> Unit,
    menuBackgroundColor: Color,
    items: List<DropdownData>,
    fontSize: TextUnit,
) {
    // remember keeps the open state across recompositions, and it starts closed each time the
    // button enters the composition.
    var expanded by remember { mutableStateOf(false) }
    Box {
        // A tap here only opens the menu. It closes again when it is dismissed or when an entry is
        // picked.
        IconButton(onClick = { expanded = true }) { icon() }
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.background(menuBackgroundColor),
        ) {
            // Entries are shown in the order of items, each with its own optional leading and
            // trailing icons.
            items.forEach { item ->
                DropdownMenuItem(
                    text = { Text(item.text, fontSize = fontSize) },
                    onClick = {
                        expanded = false
                        item.onClick()
                    },
                    leadingIcon = item.leadingIcon,
                    trailingIcon = item.trailingIcon,
                )
            }
        }
    }
}
