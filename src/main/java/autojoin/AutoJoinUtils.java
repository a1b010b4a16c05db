/*
 * A final class that declares no fields or methods.
 */
package autojoin;

public final class AutoJoinUtils {
}
