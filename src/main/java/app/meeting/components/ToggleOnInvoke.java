/*
 * Captures a scope, a ClockDialState, a float and a MutableState, and on invoke hands all four
 * unchanged to TimePickerKt.toggleClockDial.
 */
package app.meeting.components;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import vf0.s0_2;

@SuppressWarnings("ALL")
public final class ToggleOnInvoke implements Function0 {
    public final s0_2 scope;
    public final ClockDialState clockDialState;
    public final float amount;
    public final MutableState state;

    public ToggleOnInvoke(s0_2 scope, ClockDialState clockDialState, float f, MutableState intState) {
        this.scope = scope;
        this.clockDialState = clockDialState;
        this.amount = f;
        this.state = intState;
    }

    @Override
    public final Object invoke() {
        s0_2 scope = this.scope;
        ClockDialState clockDialState = this.clockDialState;
        float f = this.amount;
        MutableState intState = this.state;
        TimePickerKt.toggleClockDial(scope, clockDialState, f, intState);
        // Returns Boolean.TRUE after every call rather than Unit, so a caller reading the result
        // always sees true once toggleClockDial returns normally.
        return Boolean.TRUE;
    }
}
