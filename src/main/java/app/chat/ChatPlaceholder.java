package app.chat;

/**
 * Holds no members or behaviour; it exists only as a type in this package.
 */
public class ChatPlaceholder {
}
