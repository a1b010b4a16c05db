/*
 * Carries a one-off message for the UI, either as literal text or as an Int resource identifier,
 * each with a duration.
 */
package com.zoho.meeting.sdk.android.session

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
sealed class UiMessage {

    @StabilityInferred(parameters = 1)
    data class ShowMessage(val message : String, val duration : Int) : UiMessage()

    @StabilityInferred(parameters = 1)
    data class ShowMessageFromResource(val messageId : Int, val duration : Int) : UiMessage()
}
