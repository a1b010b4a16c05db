package com.zoho.rtcp_player.recording.domain.entities

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel in an Intent or Bundle; every field, including headers and subTitle,
 * must stay parcelable. With resetOnEnd true by default, playback resets on end unless a caller
 * opts out.
 */
@StabilityInferred(parameters = 0)
@Parcelize
data class WSSRecordingData(
    val title: String,
    val subTitle: SubTitleData? = null,
    val url: String,
    val headers: Map<String, String> = emptyMap(),
    val enablePIP: Boolean,
    val mediaType: MediaType = MediaType.VIDEO,
    val resetOnEnd: Boolean = true,
    val startPlayBackPosition: Long = 0L,
    val isNewRecordingPlayerEnabled: Boolean = false,
) : Parcelable {

    @StabilityInferred(parameters = 0)
    @Parcelize
    data class SubTitleData(val text: String, val precedingDrawableResId: Int? = null) : Parcelable
}
