/*
 * Empty final class with no members, holding no state or behaviour.
 */
package app.chat.helper;

public final class PlaceholderHolder {

}
