/*
 * Accepts any object, not only strings, since invoke takes Object and never casts it.
 */
package app.ui.report;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * The string is ignored: Unit.
 */
public final class StringTransform implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
