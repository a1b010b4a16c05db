package com.zoho.rtcp_player.streaming.ui

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/** Sets the flag once more than five values in a row are below 200; any other value resets it. */
private class ThresholdCounterCallback(
    private val counter: Ref.IntRef,
    private val menuVisible: MutableState<Boolean>,
) : Lambda<Unit>(1),
    Function1<Number, Unit> {
    override operator fun invoke(value: Number) {
        // Example: six values below 200 in a row make the count 6, which sets the flag; a single
        // value of 200 or more resets it.
        if (value.toDouble() < 200) {
            counter.element++
            menuVisible.value = (counter.element > 5)
        } else {
            counter.element = 0
            menuVisible.value = false
        }
    }
}
