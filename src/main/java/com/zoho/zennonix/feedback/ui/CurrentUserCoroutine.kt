/*
 * A suspending wrapper that returns the view model's current user as a String.
 */
package com.zoho.zennonix.feedback.ui

internal suspend  fun currentUserCoroutine(activity: IZAFeedbackActivity): String = activity.viewModel.currentUser()
