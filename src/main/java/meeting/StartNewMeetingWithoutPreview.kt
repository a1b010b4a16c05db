/*
 * Holds the choices for starting a meeting at once, passable as an Android Parcelable.
 */
package meeting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The front camera is used unless stated.
 */
@Parcelize
data class StartNewMeetingWithoutPreview(val meetingTitle:String,val isAudioEnabled:Boolean,
                                         val isVideoEnabled:Boolean,val audioSource:String,val userName:String,val isAudioOnlyMeeting:Boolean,val isFrontCamera :Boolean = true):
    Parcelable
