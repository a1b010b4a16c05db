/*
 * Reacts to each handout-list emission by comparing its ids with those of the previous emission,
 * held in seen. If an unseen id appears while the screen is closed, it adds the webinar handout
 * badge. It may also show a dialog with role-specific text. The shared state flag suppresses that
 * dialog and is cleared after each such reaction.
 */
package app.meeting.repository

import com.zoho.meeting.sdk.android.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.meeting.request.HandoutItem
import app.meeting.usecase.PermissionDialogAction
import meeting.CallRole
import app.meeting.components.ActiveBadge

class HandoutBadgeCollector(
    private val repo: MeetingRepositoryRTCPImpl,
    private val state: Ref.BooleanRef,
    private val seen: Ref.ObjectRef<Set<String>>
) : FlowCollector<List<HandoutItem>> {

    override suspend fun emit(value: List<HandoutItem>) {

        // Converting to a set collapses duplicate ids, so the membership test works per distinct
        // handout.
        val handouts = value.map { it.handoutId }.toSet()

        // Only reacts once per emission, as soon as one unseen handout is found.
        if (handouts.any { handoutId -> !seen.element.contains(handoutId) }) {

            if (repo.screenStatus.value == ScreenStatus.CLOSED) {

                val hadBadge =
                    repo.activeBadges.value.contains(
                        ActiveBadge.WEBINAR_HANDOUT
                    )

                repo.activeBadges.update { badges ->
                    badges + ActiveBadge.WEBINAR_HANDOUT
                }

                // The dialog is raised only when the badge was not already present and the flag is
                // false. The code waits on join before it clears the flag.
                if (!hadBadge && !state.element) {
                    PermissionDialogAction(
                        if (repo.participantRole.value.role == CallRole.PARTICIPANT) {
                            R.string.HANDOUT_ADDED_VIEW_PARTICIPANT
                        } else {
                            R.string.HANDOUT_ADDED_VIEW_PANELIST
                        },
                        0,
                        repo
                    ).join()
                }

                // The flag is reset on every closed-screen reaction, so any suppression applies to
                // one emission only.
                state.element = false
            }
        }

        // The seen ids are replaced, not merged, on every emission. For example, seen {a,b}
        // followed by emission [b] leaves {b}, so a later [a,b] counts a as unseen again.
        seen.element = handouts
    }
}
