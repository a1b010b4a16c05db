/*
 * Binds a position and a GraphicsHelpers view at construction; each invoke hands both to
 * SessionTabsKt.setSelectedIndex and returns Unit, so the index applied never changes afterwards.
 */
package session.view;

import graphics.GraphicsHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedViewUpdate implements Function0 {

    public final int position;

    public final GraphicsHelpers view;

    public IndexedViewUpdate(int position, GraphicsHelpers view) {
        this.position = position;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        int position = this.position;
        SessionTabsKt.setSelectedIndex(view, position);
        return Unit.INSTANCE;
    }
}
