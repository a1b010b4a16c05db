/*
 * Stand-in for the data-binding runtime's component interface (the runtime library is not served here):
 * the app's bindings use no binding adapters held by an instance, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
