/*
 * Passes each received string to the sink and drops empty strings, so the sink only gets non-empty
 * text.
 */
package com.zoho.rtcp_player.streaming.ui

import kotlin.jvm.internal.Lambda

import pm.TextSink

private class ForwardNonEmptyText(private val sink: TextSink) :
    Lambda<Unit>(1),
    Function1<String, Unit> {
    override operator fun invoke(value: String) {
        if (value.isNotEmpty()) {
            sink.send(value)
        }
    }
}
