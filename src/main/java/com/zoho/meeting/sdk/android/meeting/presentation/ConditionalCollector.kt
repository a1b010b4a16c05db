/*
 * Collects a Boolean flow: each true value sets the shared flag and runs the action, and false
 * values trigger a refresh.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ConditionalCollector(
    private val flag: Ref.BooleanRef,
    private val action: () -> Unit,
    private val viewModel: MeetingCommonViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            flag.element = true
            action()
        } else if (flag.element) viewModel.refresh(true) // only after a true value has been seen
    }
}
