/*
 * Holds an audio-restriction notice: its scope, an optional acting user id and name, and the
 * primary admin id.
 */
package app.meeting3

data class EnableAudioRestrictedNotifierData(
    val scope: AudioRestrictionScope,
    val actionUserId: String?,
    val actionUserName: String?,
    val primaryAdminId: String
){
    enum class AudioRestrictionScope {
        ALL,
        YOU
    }
}
