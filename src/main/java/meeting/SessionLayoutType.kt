/*
 * Chooses a meeting screen layout and answers per-layout display questions. Each constant carries
 * a string key, which the companion init indexes once into a map for fromKey lookups.
 * resolveLayout applies priorities: self screen share wins, then any pinned grid member forces
 * SIDE_BAR, then ACTIVE_SPEAKER is kept. Otherwise fromCode maps the grid member count, and a
 * FeatureFlags mapping can override the built-in count rules.
 */
package meeting

import app.session.FeatureFlags

enum class SessionLayoutType(val key: String) {
    SINGLE(key = "SINGLE"),

    FACE_TO_FACE(key = "FACE_TO_FACE"),

    TILED(key = "TILED"),

    SIDE_BAR(key = "SIDE_BAR"),

    ACTIVE_SPEAKER(key = "ACTIVE_SPEAKER"),

    SELF_SCREEN_SHARE(key = "SELF_SCREEN_SHARE");

    companion object {

        /**
         * Filled only by the init block below, with one entry per constant keyed by its key
         * string.
         */
        private val map: MutableMap<String, SessionLayoutType> = mutableMapOf()

        init {

            with(receiver = entries) {

                // Inside with(map), key still resolves to the layout's own key and this@above to
                // the layout, so each constant registers itself.
                fun SessionLayoutType.above(): Unit {

                    with(receiver = map) {

                        put(
                            key = key,
                            value = this@above
                        )

                    }

                }

                forEach { layout: SessionLayoutType ->

                    with(receiver = layout) {

                        above()

                    }

                }

            }

        }

        /**
         * A null or unknown key returns null, and matching is case-sensitive: "TILED" finds TILED
         * but "tiled" does not.
         */
        fun fromKey(
            key: String?
        ): SessionLayoutType? {

            return map[key]

        }

        /**
         * Without a flag result, 0 or 1 gives SINGLE, 2 gives FACE_TO_FACE, and any other value,
         * such as 5 or a negative, gives TILED.
         */
        fun fromCode(
            code: Int
        ): SessionLayoutType {

            // A configured mapping, when it yields a layout, takes precedence over the built-in one
            return with(receiver = FeatureFlags) {

                // A null mapping or a null result from it falls through to the when below.
                current().layoutForMemberCount?.invoke(code)

            } ?: when (code) {

                0, 1 -> SessionLayoutType.SINGLE

                2 -> SessionLayoutType.FACE_TO_FACE

                else -> SessionLayoutType.TILED

            }

        }

        fun resolveLayout(
            layout: SessionLayoutType,
            gridMembers: List<MeetingMember>
        ): SessionLayoutType {

            // Only whether some member is pinned matters here; which member it is plays no part.
            val pinnedMember: MeetingMember? = with(receiver = gridMembers) {

                firstOrNull { m: MeetingMember ->

                    with(receiver = m) {

                        isPinned

                    }

                }

            }

            // Order matters: with ACTIVE_SPEAKER and one pinned member among three, the result is
            // SIDE_BAR, because only SELF_SCREEN_SHARE outranks a pin.
            return when {

                (layout == SessionLayoutType.SELF_SCREEN_SHARE) -> SessionLayoutType.SELF_SCREEN_SHARE

                (pinnedMember != null) -> SessionLayoutType.SIDE_BAR

                (layout == SessionLayoutType.ACTIVE_SPEAKER) -> SessionLayoutType.ACTIVE_SPEAKER

                else -> {

                    with(receiver = gridMembers) {

                        size.run {

                            // The grid size itself is the code, so three members give TILED under
                            // the built-in rules.
                            fromCode(code = this)

                        }

                    }

                }

            }

        }

    }

    fun isSideBar(): Boolean {

        return (this == SessionLayoutType.SIDE_BAR)

    }

    fun isSelfScreenShare(): Boolean {

        return (this == SessionLayoutType.SELF_SCREEN_SHARE)

    }

    /**
     * SELF_SCREEN_SHARE is excluded here and from bottom captions, so it gets neither.
     */
    fun canShowFloatingButtons(): Boolean {

        return when {

            (this == SessionLayoutType.ACTIVE_SPEAKER) or (this == SessionLayoutType.SIDE_BAR) -> true

            else -> false

        }

    }

    /**
     * These are the three layouts fromCode produces by default; SIDE_BAR, ACTIVE_SPEAKER and
     * SELF_SCREEN_SHARE return false.
     */
    fun showCaptionAtBottom(): Boolean {

        return when {

            (this == SessionLayoutType.SINGLE) or (this == SessionLayoutType.FACE_TO_FACE) or (this == SessionLayoutType.TILED) -> true

            else -> false

        }

    }

}
