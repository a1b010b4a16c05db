/*
 * Enum of five social providers; ordinals follow declaration order.
 */
package app.chat;

public enum SocialProvider {
    Facebook,
    Google,
    Yahoo,
    Msn,
    Gmail
}
