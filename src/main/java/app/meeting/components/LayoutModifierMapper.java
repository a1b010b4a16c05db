/*
 * Casts its one argument to q1_2.a_2 and returns LayoutModifiers.mapLayoutModifier's result; a
 * wrong argument type throws ClassCastException.
 */
package app.meeting.components;

import androidx.compose.ui.layout.q1_2;

import kotlin.jvm.functions.Function1;

public final class LayoutModifierMapper implements Function1 {
    public LayoutModifierMapper() {}

    @Override
    public final Object invoke(Object obj) {
        return LayoutModifiers.mapLayoutModifier((q1_2.a_2) obj);
    }

    public LayoutModifierMapper(int i) {}
}
