/*
 * Wraps SessionActivityV1's backPressHandler as a Boolean-taking function value and forwards each
 * flag unchanged.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

class BackPressHandlerRef(private val receiver: SessionActivityV1) : (Boolean) -> Unit {

    fun backPressHandler2(shouldFinish: Boolean) = receiver.backPressHandler(shouldFinish)

    override fun invoke(p1: Boolean): Unit = backPressHandler2(p1)
}
