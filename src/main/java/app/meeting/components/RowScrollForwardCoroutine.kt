package app.meeting.components

import androidx.compose.foundation.lazy.LazyListState
import com.zoho.meeting.sdk.android.session.SessionViewModel
import kotlin.jvm.internal.Ref

suspend fun rowScrollForwardCoroutine(
    index: Ref.IntRef,
    session: SessionViewModel,
    state: LazyListState
) {
    // Example: with 10 items, index 7 steps to 8 and is then clamped back to 7.
    index.element++
    // Clamp so the index stays three items short of the end
    if (index.element >= session.gridItems.itemCount() - 3) {
        index.element = maxOf(session.gridItems.itemCount() - 3, 0)
    }
    state.scrollToItem(index.element)
}
