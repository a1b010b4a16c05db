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
import h3.o_2
import j5.d_2
import meeting.ui.theme.MeetingColors
import w3.ue0_2
import w3.x31
import w3.y31

@Composable
fun AudioDevices() {
    val imageVectors = o3.a_2.c_2.a
    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        AudioListItem(y31.a(imageVectors), MeetingColors.onSurface, "Speaker")
        AudioListItem(ue0_2.a(imageVectors), MeetingColors.onSurface, "Phone")
        AudioListItem(x31.a(imageVectors), MeetingColors.success, "Mute")
    }
}

/**
 * backgroundColor paints only the icon's box, not the row; the icon is always tinted white, so the
 * colour shows around the glyph.
 */
@Composable
fun AudioListItem(imageVector: d_2, backgroundColor: Color, text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Order matters: the background fills the whole 30dp box, then the 6dp padding shrinks the
        // drawn icon to 18dp (30 - 2 × 6) inside it.
        Icon(
            imageVector = imageVector,
            contentDescription = "Audio Devices Icon",
            modifier = Modifier
                .background(backgroundColor, o_2.k())
                .size(30.dp)
                .padding(6.dp),
            tint = MeetingColors.white
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = 16.dp),
            color = MeetingColors.white
        )
    }
}
