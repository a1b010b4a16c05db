/*
 * Stand-in for the data-binding runtime's ObservableBoolean (the runtime library is not served here):
 * a boolean a layout can watch. Written from the app's callers: ui.base.BaseViewModel keeps one as its state.
 */
package androidx.databinding;

public class ObservableBoolean {
    public ObservableBoolean() {
    }
}
