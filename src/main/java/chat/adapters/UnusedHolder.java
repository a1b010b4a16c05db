package chat.adapters;

/**
 * Empty final class with no members.
 */
public final class UnusedHolder {
}
