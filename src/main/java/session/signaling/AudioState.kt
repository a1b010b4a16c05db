/*
 * Mutable audio flags and an energy score for one attendee; every field is nullable, and only
 * isEnabled has no default value.
 */
package session.signaling

data class AudioState(var isEnabled: Boolean?,
                var muted: Boolean? = false,
                var deaf: Boolean? = false,
                var onHold: Boolean? = false,
                var isTalking: Boolean? = false,
                var floor: Boolean? = false,
                var energyScore: Int? = 0)
