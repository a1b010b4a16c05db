/*
 * Callback that receives a boolean activated flag whenever it is invoked.
 */
package app.theme;

public interface ToggleListener {
    public void onToggled(boolean activated);
}
