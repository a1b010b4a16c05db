/*
 * Singleton function mapping any input, null included, to null.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

object NullKeyLambda : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = null
}
