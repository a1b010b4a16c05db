/*
 * Shows a scrollable row of four session tabs, with a full-size panel under it for the chosen tab.
 * The selected index is kept in local remembered state. Clicking a tab updates it, and Compose
 * then redraws the row, the indicator and the panel from that one value.
 */
package session.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.participants.Participant
import androidx.compose.ui.graphics.Color
import meeting.ui.theme.MeetingColors

@Composable
fun SessionTabs(navController: NavController, selectedTab: Int = 0, participants: List<Participant>?) {
    // Set from selectedTab only on first composition. Because remember has no key, a later
    // selectedTab argument does not change the selection.
    val selectedIndex = remember { mutableStateOf(selectedTab) }
    // The list order sets each tab's index, which the when below matches; for example, Polls is 2.
    val tabItems = listOf("Participants", "Chat", "Polls", "Notes")

    Column(
        modifier = Modifier,
    ) {
        // selectedTab must be in 0..3, because the indicator indexes tabPositions by the selection
        // and an out-of-range value throws during layout.
        ScrollableTabRow(
            selectedTabIndex = selectedIndex.value,
            modifier = Modifier.fillMaxWidth(),
            containerColor = Color(MeetingColors.onSurface.toULong()),
            contentColor = Color(MeetingColors.white.toULong()),
            edgePadding = 0.dp,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[selectedIndex.value]),
                    color = Color(MeetingColors.white.toULong())
                )
            },
            tabs = {
                tabItems.forEachIndexed { index, item ->
                    Tab(
                        selected = selectedIndex.value == index,
                        onClick = { selectedIndex.value = index },
                        text = { Text(item) }
                    )
                }
            },
        )

        // The branches cover indices 1 to 3 only, so for index 0 (Participants) nothing is drawn
        // under the tab row.
        when (selectedIndex.value) {
            1 -> Column(modifier = Modifier.fillMaxWidth().fillMaxHeight().background(Color(MeetingColors.surfaceDark.toULong()))) { Text("Chat content") }
            2 -> Column(modifier = Modifier.fillMaxWidth().fillMaxHeight().background(Color(MeetingColors.surfaceDark.toULong()))) { Text("Polls content") }
            3 -> Column(modifier = Modifier.fillMaxWidth().fillMaxHeight().background(Color(MeetingColors.surfaceDark.toULong()))) { Text("Notes content") }
        }
    }
}
