/*
 * Holds mutable audio permissions, on/off flags, audio type and allowed action names; every flag
 * defaults to true.
 */
package session.signaling

data class AudioState2 (
    var micAllowed : Boolean = true,
    var speakerAllowed : Boolean = true,
    var micEnabled : Boolean = true,
    var speakerEnabled : Boolean = true,
    var audioType : AudioType = AudioType.COMPUTER_AND_PHONE,
    var allowedActions : ArrayList<String> = arrayListOf("mute", "unmute")
    ) {
    override fun toString(): String {
        return "AudioStateNew(micAllowed=$micAllowed, speakerAllowed=$speakerAllowed, " +
                "micEnabled=$micEnabled, speakerEnabled=$speakerEnabled, " +
                "audioType=$audioType, allowedActions=$allowedActions)"
    }
}
