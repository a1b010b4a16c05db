/*
 * Supplies one int state on request; implementers define what it means.
 */
package app.theme;

public interface StateProvider {
    public int getState();
}
