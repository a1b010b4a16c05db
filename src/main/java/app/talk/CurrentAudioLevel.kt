/*
 * Pairs an AudioEnergyLevel band with a raw integer audio level value.
 */
package app.talk

data class CurrentAudioLevel(
    val audioEnergyLevel: AudioEnergyLevel,
    val currentAudioLevelValue: Int
)
