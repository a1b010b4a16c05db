/*
 * Draws one row of a lazy poll-option list as a checkbox followed by the option text. Each row
 * keeps its own saveable checked state. That state starts from selectedOptions and is resynced
 * whenever the number of selected options changes. A row click and a checkbox change both pass the
 * item, onClick, onToggle and that state to shared handlers, so either input takes the same route.
 */
package session.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import poll.PollOption

internal class PollOptionItemContent(
    private val items: List<PollOption>,
    private val selectedOptions: List<String>,
    private val onClick: (PollOption) -> Unit,
    private val onToggle: (String) -> Unit,
    private val allOptions: List<PollOption>,
) {
    @Composable
    fun RenderItem(scope: LazyItemScope, index: Int) {
        // Throws if index is outside items, so callers must pass indices taken from this same
        // list.
        val item = items[index]

        // rememberSaveable keeps this state across recomposition and saved-state restore, so the
        // initial value is computed only on first composition.
        val selectedState =
            rememberSaveable { mutableStateOf(pollOptionInitialState(selectedOptions, item)) }

        // Keyed on size, so the effect reruns only when options are added or removed, not when
        // entries change at the same count.
        LaunchedEffect(selectedOptions.size) { syncPollOption(selectedOptions, item, selectedState) }

        val modifier =
            selectableOptionModifier(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .clickable { onOptionClick(onClick, item, onToggle, selectedState) },
                index = index,
                lastIndex = allOptions.size,
            )

        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The checked value is read from selectedState, the same state the row click handler
            // receives.
            Checkbox(
                checked = isOptionChecked(selectedState),
                onCheckedChange = { checked ->
                    onOptionCheckedChange(checked, onClick, item, onToggle, selectedState)
                },
                modifier = Modifier.padding(start = 2.dp),
            )
            Text(
                text = item.text,
                modifier =
                    Modifier
                        .padding(start = 2.dp, top = 14.dp, end = 16.dp, bottom = 14.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}
