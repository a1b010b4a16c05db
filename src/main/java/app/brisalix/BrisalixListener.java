/*
 * Callback that receives the key of a smiley whose image was updated.
 */
package app.brisalix;

public interface BrisalixListener {

    void onSmileyUpdate(String key);
}
