/*
 * A text-change callback that writes each new String into the MutableState passed to the
 * constructor and returns Unit; a non-String argument throws ClassCastException before anything is
 * written.
 */
package app.ui.report;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ReasonInputHandler implements Function1 {
    public final MutableState inputField;

    public ReasonInputHandler(MutableState filterValueParams) {
        this.inputField = filterValueParams;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object text) {
        this.inputField.setValue((String) text);
        return Unit.INSTANCE;
    }
}
