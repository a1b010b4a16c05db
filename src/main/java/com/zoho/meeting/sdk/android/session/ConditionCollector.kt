/*
 * Collects a boolean flow, setting the shared flag and running onTrue on each true value.
 */
package com.zoho.meeting.sdk.android.session

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class ConditionCollector(
    private val flag: Ref.BooleanRef,
    private val onTrue: () -> Unit,
    private val presenter: SessionPresenterAndroid
): FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            flag.element = true
            onTrue()
        } else if (flag.element) {
            presenter.onConditionLost()
        }
    }
}
