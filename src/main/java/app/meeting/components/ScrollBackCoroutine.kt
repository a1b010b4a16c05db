/*
 * Decrements the shared index, clamps it at zero, then jumps the list there without animation.
 */
package app.meeting.components

import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Ref

suspend fun scrollBackCoroutine(
    index: Ref.IntRef,
    state: LazyListState
) {
    index.element--
    if (index.element < 0) {
        index.element = 0
    }
    state.scrollToItem(index.element)
}
