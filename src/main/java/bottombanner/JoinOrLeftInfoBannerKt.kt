/*
 * Shows a banner announcing members who joined or left the meeting. The join or leave mode picks
 * which plural string resource is used. The first member in the list gets an avatar and is named
 * in the text, and the rest are only counted. Both values go into the plural string as format
 * arguments.
 */
package bottombanner

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.meeting.sdk.android.R
import meeting.ui.theme.selectedOverlay
import app.meeting.components2.UserImageV1
import session.view.BaseBanner
import session.view.JoinLeaveMode
import meeting.MemberNotifierData

@Composable
fun JoinOrLeftInfoBannerV1(state: JoinLeaveMode, dataList: List<MemberNotifierData>) {
    // JOIN selects the joined resource, and every other mode falls through to the left resource.
    val bannerStringResource =
        if (state == JoinLeaveMode.JOIN) R.plurals.member_joined_banner else R.plurals.member_left_banner
    BaseBanner(MaterialTheme.colorScheme.selectedOverlay, 0.9f) {
        // Callers must pass a non-empty list, because reading index 0 of an empty list throws; the
        // shown caller checks isNotEmpty first.
        val firstAttendee = dataList[0]
        // The avatar is built from the first member's picture URL, name and background colour, so
        // a list of several members still shows only one picture.
        UserImageV1(
            Modifier,
            firstAttendee.avatarUrl,
            firstAttendee.name,
            20f,
            firstAttendee.backgroundColour,
            10.sp
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The plural quantity is 1 when no other members remain and 2 otherwise. For three
            // members the quantity is 2 and the arguments are the first name and 2. For one member
            // they are quantity 1, the name and 0.
            Text(
                // Names the first member and counts the remaining ones
                text = pluralStringResource(
                    bannerStringResource,
                    if ((dataList.size - 1) < 1) 1 else 2,
                    firstAttendee.name,
                    (dataList.size - 1)
                ),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Justify,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .padding(start = 6.dp)
                    .weight(1F, false)
            )
        }
    }
}
