/*
 * A one-argument string callback that does nothing with its input.
 */
package com.zoho.rtcp_player.streaming.ui

import kotlin.jvm.internal.Lambda

/** Ignores the given text. */
private object EmptyStringCallback : Lambda<Unit>(1), Function1<String, Unit> {
    override operator fun invoke(value: String) {}
}
