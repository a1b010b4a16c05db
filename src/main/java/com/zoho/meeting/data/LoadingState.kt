/*
 * Sealed loading states: either in progress, or failed with the throwable that caused it.
 */
package com.zoho.meeting.data

sealed class LoadingState {
    object Loading : LoadingState()
    data class Error(val throwable: Throwable) : LoadingState()
}
