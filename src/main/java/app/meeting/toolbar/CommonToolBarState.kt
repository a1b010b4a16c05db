/*
 * Tracks which toolbar badges are active as an immutable set; add and remove return new copies, so
 * callers must keep the result.
 */
package app.meeting.toolbar

import app.meeting.components.ActiveBadge

data class CommonToolBarState(
    val activeBadges: Set<ActiveBadge> = setOf(),
) {
    fun hasPollsBadge(): Boolean {
        return activeBadges.contains(ActiveBadge.POLLS)
    }

    fun hasQaBadge(): Boolean {
        return activeBadges.contains(ActiveBadge.QA)
    }

    fun removeBadge(badgeType: ActiveBadge): CommonToolBarState {
        return copy(activeBadges = activeBadges - badgeType)
    }

    /**
     * Adding a badge that is already present leaves the set unchanged, because a Set holds no
     * duplicates.
     */
    fun addBadge(badgeType: ActiveBadge): CommonToolBarState {
        return copy(activeBadges = activeBadges + badgeType)
    }

    override fun toString(): String {
        return "CommonToolBarState(activeBadges=$activeBadges)"
    }
}
