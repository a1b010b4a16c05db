/*
 * Stand-in for the data-binding library's InverseBindingListener (the library is not served here): told when a
 * bound view's value changes, so the binding writes it back to its model (MeetingLoginBinding's text fields).
 */
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
