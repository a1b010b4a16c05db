/*
 * Draws a full-screen translucent overlay that holds a participant card and a one-item action menu
 * next to it. PopupRenderer picks the layout from viewModel.sheetType(). It builds the card with
 * PopupContent and the menu with PopupOptionMenu, which wraps a single PopUpOptionItem. Tapping
 * the item calls viewModel.removeParticipant with the participant's clientId and then onDismiss. A
 * tap that reaches the overlay also calls onDismiss. Callers must pass a non-null participant
 * whenever this is shown.
 */
package app.meeting.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.participants.Participant
import com.zoho.meeting.sdk.android.session.SessionViewModel
import meeting.ui.theme.MeetingColors
import w3.fi0_2

/**
 * Hosts the overlay and chooses one of two arrangements of card and menu. Both branches
 * force-unwrap participant, so a null participant throws as soon as this composes.
 */
@Composable
fun PopupRenderer(
    viewModel: SessionViewModel,
    participant: Participant?,
    onDismiss: () -> Unit
    ) {
    // The colour is ARGB with alpha 0xE8, so the dark scrim is about 91% opaque. zIndex 10 draws
    // it above siblings with a lower z. Taps that no child consumes reach the clickable and
    // dismiss the popup.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xE82C2C2E))
            .zIndex(10f)
            .clickable {
                onDismiss()
            },
        contentAlignment = Alignment.TopStart
    ) {
        // Value 1 stacks the menu under the card, right-aligned, with an 8dp top gap. Any other
        // value puts the menu to the card's right with an 8dp start gap.
        when(viewModel.sheetType()) {
            1 -> {
                Column(modifier = Modifier.align(Alignment.Center).wrapContentSize().background(Color.Transparent),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    PopupContent(participant = participant!!)
                    // Both branches use the same closure, which removes by clientId first and then
                    // dismisses, so the popup closes only after the removal call has been made.
                    PopupOptionMenu(modifier = Modifier.padding(start = 0.dp, top = 8.dp), onClickItem = {
                        viewModel.removeParticipant(participant.clientId)
                        onDismiss()
                    })
                }
            }
            else -> {
                Row(
                    modifier = Modifier.align(Alignment.Center).wrapContentSize().background(Color.Transparent),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    PopupContent(participant = participant!!)
                    PopupOptionMenu(modifier = Modifier.padding(start = 8.dp), onClickItem = {
                        viewModel.removeParticipant(participant.clientId)
                        onDismiss()
                    })
                }
            }
        }
    }
}

@Composable
fun PopupOptionMenu(
    modifier: Modifier,
    onClickItem: () -> Unit,
) {
    Box(
        modifier = Modifier.background(Color.Transparent),
        contentAlignment = Alignment.TopStart
    ) {
        // The caller's modifier is chained after align, so its padding lies outside the clip. The
        // 4dp rounded corners apply only to the item area.
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .then(modifier)
                .clip(RoundedCornerShape(4.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // There is exactly one item, and its label is fixed text rather than a parameter.
            PopUpOptionItem(
                icon = fi0_2.a(o3.a_2.c_2.a),
                text = "Pin",
                onClick = onClickItem
            )
        }
    }
}

@Composable
fun PopUpOptionItem(
    icon: ImageVector,
    text: String,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the whole 150 by 40dp row responds to taps, including the
    // 8dp start inset.
    Row(
        modifier = Modifier
            .background(MeetingColors.surfaceDark)
            .height(40.dp)
            .width(150.dp)
            .clickable {
                onClick()
            }
            .padding(start = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = icon,
            contentDescription = "Pop-up option icon",
            modifier = Modifier.size(18.dp),
            tint = MeetingColors.white
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = 8.dp),
            color = MeetingColors.white,
            fontSize = 16.sp
        )
    }
}

@Composable
fun PopupContent(
    participant: Participant
) {
    // The card is a fixed 300 by 350dp, and the 50dp header plus the 300dp body fill it exactly.
    // The 2dp border uses a 10dp radius, while the inner backgrounds round at 8dp.
    Column(
        modifier = Modifier
            .width(300.dp)
            .height(350.dp)
            .border(2.dp, Color.Black, RoundedCornerShape(10.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // background comes before padding, so the dark fill covers the full 50dp height. The 8dp
        // padding only insets the avatar and the name.
        Row(
            modifier = Modifier
                .background(MeetingColors.surfaceDark, shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .height(50.dp)
                .padding(8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            UserImage(
                modifier = Modifier,
                imageUrl = participant.details.imageUrl,
                name = participant.details.name,
                imgAlpha = 30f,
                bgColor = participant.bgColor,
                fontSize = 12.sp,
            )
            // softWrap is off and maxLines is 1, so a long name stays on one line and is cut with
            // an ellipsis instead of pushing the header taller.
            Text(
                text = participant.details.name,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .fillMaxWidth(),
                color = MeetingColors.white,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )
        }

        // Content Body
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(300.dp)
                .background(MeetingColors.onSurface, shape = RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp)),
            contentAlignment = Alignment.TopStart
        ) { }
    }
}
