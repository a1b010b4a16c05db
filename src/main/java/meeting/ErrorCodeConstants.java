/*
 * Groups shared retry limits and error codes as compile-time constants, which Java inlines into
 * callers, so changing one means recompiling its callers. The codes are strings and compare by
 * string equality.
 */
package meeting;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ErrorCodeConstants {

    @NotNull
    public static final String SESSION_ERROR_CODE = "1011";
    public static final int RETRY_LIMIT = 2;

    @NotNull
    public static final String PERMISSION_ERROR_CODE = "401";
    public static final int MAX_ATTEMPTS = 7;
    public static final int DEFAULT_VALUE = 0;

    @NotNull
    public static final ErrorCodeConstants INSTANCE = new ErrorCodeConstants();
    public ErrorCodeConstants() {
    }
}
