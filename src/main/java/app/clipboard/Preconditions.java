/*
 * Throwing precondition helpers. The check variants raise IllegalStateException, the require
 * variants raise IllegalArgumentException, and failIndex raises IndexOutOfBoundsException. The
 * lazy-message variants invoke their supplier only when the condition fails, so building the
 * message costs nothing when the check passes. The not-null variants return the value unchanged,
 * so callers can keep using it as non-null.
 */
package app.clipboard;

import kotlin.KotlinNothingValueException;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Precondition checks with lazy message suppliers.
 */
public final class Preconditions {

    public static void check(boolean value) {
        if (!value) {
            failCheck("Check failed.");
        }
    }

    /**
     * If the supplier itself throws, that exception escapes instead of the IllegalStateException.
     */
    public static void checkWithLazyMessage(boolean value, @NotNull Function0<String> lazyMessage) {
        if (!value) {
            String message = lazyMessage.invoke();
            failCheck(message);
        }
    }

    @NotNull
    public static <T> T checkNotNull(@Nullable T value) {
        if (value == null) {
            failCheckVoid("Required value was null.");
            // This line is never reached, because failCheckVoid always throws. Java still needs
            // the branch to end in a throw, since the declared Void return does not show that the
            // call never returns.
            throw new KotlinNothingValueException();
        }
        return value;
    }

    @NotNull
    public static <T> T checkNotNullWithLazyMessage(@Nullable T value, @NotNull Function0<String> lazyMessage) {
        if (value == null) {
            String message = lazyMessage.invoke();
            failCheckVoid(message);
            throw new KotlinNothingValueException();
        }
        return value;
    }

    /**
     * Unlike the check variants, a false value here is reported as IllegalArgumentException, the
     * exception for bad arguments from the caller.
     */
    public static void requireWithLazyMessage(boolean value, @NotNull Function0<String> lazyMessage) {
        if (!value) {
            String message = lazyMessage.invoke();
            failRequire(message);
        }
    }

    @NotNull
    public static <T> T requireNotNullWithLazyMessage(@Nullable T value, @NotNull Function0<String> lazyMessage) {
        if (value == null) {
            String message = lazyMessage.invoke();
            failRequireVoid(message);
            throw new KotlinNothingValueException();
        }
        return value;
    }

    public static void failRequire(@NotNull String message) {
        throw new IllegalArgumentException(message);
    }

    @NotNull
    public static Void failRequireVoid(@NotNull String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failCheck(@NotNull String message) {
        throw new IllegalStateException(message);
    }

    @NotNull
    public static Void failCheckVoid(@NotNull String message) {
        throw new IllegalStateException(message);
    }

    public static void failIndex(@NotNull String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
