/*
 * Reads one pointer gesture from its first down to its release. It first waits out the long-press
 * timeout: an early release counts as a tap, and a move beyond touch slop abandons the gesture.
 * Once the timeout passes, it sets pressedState, reports the item's root position and forwards
 * drag deltas until the finger lifts, then clears pressedState. pressedState changes regardless of
 * enabled, but every callback fires only when enabled.
 */
package app.meeting.toolbar

import android.os.SystemClock
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import app.core.offsets.LongCallbackDispatcher

/**
 * Quick reaction 아이템의 제스처 처리를 캡슐화한 핸들러.
 * 롱프레스 감지, 드래그 추적, 탭 이벤트를 처리합니다.
 */
internal class QuickReactionGestureHandler(
  private val pressedState: MutableState<Boolean>,
  private val coordinatesState: MutableState<LayoutCoordinates?>,
  private val enabled: Boolean,
  private val onStart: (Offset?) -> Unit,
  private val onDrag: (Offset) -> Unit,
  private val onLongPressEnd: () -> Unit,
  private val onTap: () -> Unit,
) {
  suspend fun AwaitPointerEventScope.invoke() {
    val down = awaitFirstDown(requireUnconsumed = false)
    val downPos = down.position
    val timeout = viewConfiguration.longPressTimeoutMillis
    var elapsed = SystemClock.uptimeMillis() - down.uptimeMillis
    // If the down arrived late, remaining may already be zero or less, and the long press starts
    // without waiting.
    var remaining = timeout - elapsed

    // 롱프레스 대기
    if (remaining > 0) {
      var event = withTimeoutOrNull(remaining) { awaitPointerEvent(PointerEventPass.Initial) }
      while (true) {
        // 타임아웃(null)이면 남은 시간을 다시 계산
        if (event != null) {
          // If the tracked pointer is missing from the event, the gesture ends with neither a tap
          // nor a long press.
          val change = event.changes.firstOrNull { it.id == down.id } ?: return
          when {
            !change.pressed -> {
              change.consume()
              if (enabled) onTap()
              return
            }
            (change.position - downPos).getDistance() > viewConfiguration.touchSlop -> return
            // An event timestamped at or past the timeout, such as 520 ms with a 500 ms timeout,
            // starts the long press.
            change.uptimeMillis - down.uptimeMillis >= timeout -> {
              change.consume()
              break
            }
          }
        }
        // With a 500 ms timeout and 300 ms elapsed, the next wait is 200 ms.
        elapsed = SystemClock.uptimeMillis() - down.uptimeMillis
        remaining = timeout - elapsed
        if (remaining <= 0) break
        event = withTimeoutOrNull(remaining) { awaitPointerEvent(PointerEventPass.Initial) }
      }
    }

    // 롱프레스 시작
    pressedState.value = true
    if (enabled) onStart(coordinatesState.value?.positionInRoot())

    // 드래그 추적
    var event = awaitPointerEvent(PointerEventPass.Main)
    while (true) {
      event.changes.firstOrNull { it.id == down.id }?.takeIf { it.pressed }?.let {
        // A move from (10,10) to (13,7) gives a delta of (3,-3).
        val delta = (it.position - it.previousPosition).packedValue
        it.consume()
        if (enabled) LongCallbackDispatcher.dispatchLong(Offset(delta), onDrag)
      }
      if (event.changes.isEmpty() || event.changes.none { it.id == down.id && it.pressed }) break
      event = awaitPointerEvent(PointerEventPass.Main)
    }

    // 롱프레스 종료
    if (pressedState.value) {
      pressedState.value = false
      if (enabled) onLongPressEnd()
    }
  }
}
