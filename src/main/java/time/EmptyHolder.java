package time;

/**
 * Declares no members, so only the implicit constructor exists.
 */
public final class EmptyHolder {
}
