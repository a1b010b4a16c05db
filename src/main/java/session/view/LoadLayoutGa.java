/*
 * Holds off the ActionProvider.loadLayout() call until invoke, and calls it again on each invoke
 * because no result is cached.
 */
package session.view;

import kotlin.jvm.functions.Function0;

// Supplies the value of ActionProvider.loadLayout().
public final class LoadLayoutGa implements Function0 {
    public LoadLayoutGa() {}
    @Override public final Object invoke() {
        return ActionProvider.loadLayout();
    }
    public LoadLayoutGa(int i) {}
}
