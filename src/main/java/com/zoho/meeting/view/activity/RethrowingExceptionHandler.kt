/*
 * Rethrows every exception it receives, so a coroutine failure escapes the handler instead of
 * being absorbed there.
 */
package com.zoho.meeting.view.activity

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class RethrowingExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        throw exception
    }
}
