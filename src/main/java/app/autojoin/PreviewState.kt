/*
 * Immutable preview settings; both media flags start false, lensFacing 0, nothing loading.
 */
package app.autojoin

import androidx.compose.runtime.Immutable

@Immutable
data class PreviewState(
    val isAudioEnabled: Boolean = false,
    val isVideoEnabled: Boolean = false,
    val lensFacing: Int = 0,
    val showAudioOutputBottomSheet: Boolean = false,
    val isProceedLoading: Boolean = false
)
