/*
 * Two-method callback for a cancel-or-confirm choice; implementers handle both outcomes.
 */
package app.storage;

public interface ActionCallbacks {
    void onCancel();
    void onConfirm();
}
