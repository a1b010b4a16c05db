/*
 * Shows a centred column holding a spinner above a status line for the given room state. Breakout
 * room transitions get a 170 dp ring with a rotated loader icon stacked inside it, while every
 * other state gets a plain 50 dp ring. The text picks one string resource per known state.
 */
package app.autojoin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.icons.LoaderIcon
import com.zoho.meeting.sdk.android.R
import meeting.RoomState
import meeting.RoomState.BreakoutRoomTransition
import meeting.RoomState.Reconnect
import meeting.RoomState.Transfer
import o3.a_2

@Composable
fun ReconnectingLoader(modifier: Modifier = Modifier, type: RoomState) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically)
    ){
        // Box centres both children, so the 100 dp icon sits inside the 170 dp ring with 35 dp to
        // spare on each side.
        if (type is BreakoutRoomTransition){
            Box (
                modifier = Modifier.wrapContentSize(),
                contentAlignment = Alignment.Center
            ){
                // Loader icon drawn above the progress ring, turned a quarter to the left
                Icon(imageVector = a_2.b_2.LoaderIcon, contentDescription = "", modifier = Modifier
                    .graphicsLayer {
                        rotationZ = -90f
                        transformOrigin = TransformOrigin.Center
                    }
                    .size(100.dp)
                    .zIndex(5f),
                    tint = MaterialTheme.colorScheme.onSurface
                )

                // Declared after the icon, so it would draw on top by default; the icon's zIndex
                // of 5 keeps the icon above it.
                CircularProgressIndicator(
                    modifier = Modifier.size(170.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    strokeWidth = 4.dp,
                    trackColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f)
                )
            }

        } else {
            // Reconnect, Transfer and any other state share this smaller ring, with the same
            // colours and a 40% alpha track.
            CircularProgressIndicator(
                modifier = Modifier.size(50.dp),
                color = MaterialTheme.colorScheme.onSurface,
                strokeWidth = 4.dp,
                trackColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f)
            )
        }

        // The breakout string formats the room name into its resource; a state matching no branch
        // still gets an empty Text row below the spinner.
        Text(text = when(type){
            is Reconnect -> stringResource(R.string.reconnecting)
            is Transfer -> stringResource(R.string.transferring)
            is BreakoutRoomTransition -> stringResource(R.string.joining_breakout_room, type.roomName)
            else -> ""
            },
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 16.sp)
    }


}
