/*
 * Renders a participant row for a lazy list from an item index. It first fills the scope and index
 * change bits, then either builds ParticipantItem with the stored viewModel and an animated
 * modifier with a background colour, or falls through to composer.t().
 */
package app.composeui

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.y3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.meeting.base.MeetingBaseViewModel
import app.session.model.ParticipantInfo

class ParticipantItemContentAlt(
    val participants: List<ParticipantInfo>,
    val viewModel: MeetingBaseViewModel
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.C(itemScope)) 4 else 2)
        }
        // Index bits under mask 0x30 are set to 32 or 16 from composer.J, but only when the caller
        // sent none.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.J(index)) 32 else 16)
        }
        // Example: changed 146 already has both masks set, so dirty stays 146, masks to 146, and
        // only composer.t() runs.
        if (composer.g((dirty and 0x93) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            // The participant is read only on the drawing path, so a skipped row never touches the
            // list.
            val participant = participants[index]
            composer.D(-73242382)
            ParticipantsListKt.ParticipantItem(
                participant,
                viewModel,
                with(itemScope) { Modifier.animateItem() }.background(y3_2.a.a(composer, y3_2.b).p),
                composer,
                0,
                0
            )
            composer.z()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        composer.t()
    }
}
