/*
 * Mutable microphone, speaker and audio-type state for a meeting session, with defaults that allow
 * and enable both devices.
 */
package meeting.session.presenter

import session.signaling.AudioType

data class AudioStateNew(

    var micAllowed: Boolean = true,
    var speakerAllowed: Boolean = true,
    var micEnabled: Boolean = true,
    var speakerEnabled: Boolean = true,
    var audioType: AudioType = AudioType.COMPUTER_AND_PHONE,
    var allowedActions: ArrayList<String> = arrayListOf("mute", "unmute"),

) {
    /**
     * Prints every constructor property as name=value, including the allowedActions list, which
     * defaults to mute and unmute.
     */
    override fun toString(): String =
        "AudioStateNew(" +
                "micAllowed=$micAllowed, " +
                "speakerAllowed=$speakerAllowed, " +
                "micEnabled=$micEnabled, " +
                "speakerEnabled=$speakerEnabled, " +
                "audioType=$audioType, " +
                "allowedActions=$allowedActions" +
                ")"
}
