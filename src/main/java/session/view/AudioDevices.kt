/*
 * Renders a static list of three audio choices (speaker, phone, mute), each drawn as a row with a
 * round coloured icon badge and a white label. AudioDevices only chooses the icon, badge colour
 * and label for each row and hands them to AudioListItem, which owns all of the layout and
 * styling. Nothing here reacts to taps or holds state.
 */
package session.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.material.icons.outlined.VolumeOff
import androidx.compose.material.icons.outlined.VolumeUp
import androidx.compose.ui.graphics.vector.ImageVector
import meeting.ui.theme.MeetingColors

@Composable
fun AudioDevices() {
    // All three icons come from the outlined icon set.
    val imageVectors = Icons.Outlined
    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        // Color(ULong) reads the converted value as a packed colour. Speaker and Phone share the
        // onSurface badge, while Mute alone uses the success colour.
        AudioListItem(imageVectors.VolumeUp, Color(MeetingColors.onSurface.toULong()), "Speaker")
        AudioListItem(imageVectors.Phone, Color(MeetingColors.onSurface.toULong()), "Phone")
        AudioListItem(imageVectors.VolumeOff, Color(MeetingColors.success.toULong()), "Mute")
    }
}

@Composable
fun AudioListItem(imageVector: ImageVector, backgroundColor: Color, text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The background paints the whole 30dp box as a circle, and the 6dp padding then insets
        // the glyph, so the icon is drawn at 30 - 2*6 = 18dp.
        Icon(
            imageVector = imageVector,
            contentDescription = "Audio Devices Icon",
            modifier = Modifier
                .background(backgroundColor, CircleShape)
                .size(30.dp)
                .padding(6.dp),
            tint = Color(MeetingColors.white.toULong())
        )
        // The 16dp start padding puts the gap between the badge and the label.
        Text(
            text = text,
            modifier = Modifier.padding(start = 16.dp),
            color = Color(MeetingColors.white.toULong())
        )
    }
}
