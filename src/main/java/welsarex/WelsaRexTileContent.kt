/*
 * Renders the participant at a given list index as a WelsaRexSubItem in a lazy list, sharing the
 * view model and list state, with animated placement, height-derived sizing and 2dp padding.
 */
package welsarex

import androidx.compose.foundation.layout.B
import androidx.compose.foundation.layout.i
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zoho.meeting.sdk.android.session.SessionViewModel
import app.participants.Participant

class WelsaRexTileContent(
    val list: List<Participant>,
    val screenSize: ScreenSize,
    val viewModel: SessionViewModel,
    val state: LazyListState,
) {
    @Composable
    public fun renderItem(
        scope: LazyItemScope,
        index: Int,
    ): Unit {
        // The index must be within the list; otherwise the lookup throws.
        val participant: Participant = list[index]
        // The value passed to i is a third of the screen height after removing 8dp, e.g. a 608dp
        // height gives 200dp; B gets a fixed 160dp.
        WelsaRexSubItem(
            modifier = with(scope) { Modifier.animateItem() }
                .i((screenSize.height - 8.dp) / 3)
                .B(160.dp)
                .padding(2.dp),
            viewModel = viewModel,
            state = state,
            participant = participant,
        )
    }

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int): Unit = renderItem(scope = scope, index = index)
}
