/*
 * Callback pair for a reject-or-accept choice; implementers handle both answers.
 */
package app.storage;

public interface DialogCallbacks {
    void onReject();
    void onAccept();
}
