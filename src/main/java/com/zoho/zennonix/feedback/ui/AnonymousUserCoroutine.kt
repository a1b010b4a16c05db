/*
 * Suspends until the view model's currentUser call returns its value.
 */
package com.zoho.zennonix.feedback.ui

internal suspend fun anonymousUserCoroutine(activity: IZAFeedbackActivity) =
    activity.viewModel.currentUser()
