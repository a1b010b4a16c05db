/*
 * Shows a modal sheet listing the session's audio outputs, one row per device with its icon and
 * label. The device flow is fetched from the meeting repository once and collected into Compose
 * state, so the rows redraw whenever the repository emits a new list. Taps and dismissals go
 * straight to the caller's lambdas; the sheet itself keeps no selection state.
 */
package bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import audiooutput.audioOutputIcon
import kotlinx.coroutines.flow.emptyFlow
import meeting.AudioOutputDevice
import meeting.injection.MeetingInjection
import meeting.result.MeetingResult

/**
 * The session's audio outputs (the meeting repository's observeAudioOutputDevices), the active one in bold;
 * a tap hands the device to [onResult], a swipe or an outside tap to [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AudioOutputDeviceBottomSheet(onDismiss: () -> Unit, onResult: (AudioOutputDevice) -> Unit) {
    // remember keeps one flow across recompositions so collection is not restarted; if the lookup
    // throws or its result is not a Success, an empty flow is used instead.
    val devicesFlow = remember {
        (runCatching { MeetingInjection.requireMeetingRepository().observeAudioOutputDevices() }.getOrNull()
            as? MeetingResult.Success)?.data ?: emptyFlow()
    }
    // The list starts empty until the first emission; with the empty fallback flow nothing is ever
    // emitted, so the sheet stays empty.
    val devices by devicesFlow.collectAsState(emptyList())
    ModalBottomSheet(onDismissRequest = onDismiss) {
        devices.forEach { device ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onResult(device) }.padding(horizontal = 24.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(imageVector = audioOutputIcon(device), contentDescription = null, modifier = Modifier.padding(end = 16.dp))
                // Only the weight marks the active device; the color is the same for every row.
                Text(
                    text = device.getLabelValue(),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = if (device.isActiveFlag()) FontWeight.SemiBold else FontWeight.Normal
                )
            }
        }
    }
}
