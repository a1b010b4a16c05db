/*
 * Stores each received number in the int state through toInt, so a Double 3.9 is stored as 3.
 */
package com.zoho.rtcp_player.streaming.ui

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Lambda

private class SetIntStateCallback(private val state: MutableState<Int>) :
    Lambda<Unit>(1),
    Function1<Number, Unit> {
    override operator fun invoke(value: Number) {
        state.value = value.toInt()
    }
}
