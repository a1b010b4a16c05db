/*
 * Holds the intent extra names and the four join codes as constants, reachable directly as static
 * fields or through the single values instance that the contract interface exposes. The instance
 * is created in a static initializer after the two name strings are set.
 */
package app.webinar.notification;

import androidx.annotation.NonNull;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Contract interface for handling Join via Notification.
 * Contains the constants used for passing the webinar key and link through intents,
 * and the join codes.
 *
 * <pre>
 * Example usage:
 * val intent = Intent(YourActivity::class.java).apply {
 *     putExtra(JoinViaContract.JOIN_VIA_KEY, "value")
 * }
 * context.startActivity(intent)
 * </pre>
 */
@StabilityInferred(parameters = 1)
public final class JoinVia {
    public static final int $stable = 0;

    public interface JoinViaContract {

        /**
         * Interface fields are implicitly static and final, so every implementor sees this one
         * instance.
         */
        @NonNull
        public static final JoinViaContract.JoinViaValues VALUES = JoinViaContract.JoinViaValues.INSTANCE;

        public static final class JoinViaValues {
            @NonNull public static final String JOIN_VIA_KEY;
            @NonNull public static final String JOIN_VIA_LINK;
            /**
             * The getters return these same numbers, so reading a code through VALUES or through
             * the static field gives the same result.
             */
            public static final int JOIN_CODE_1000 = 1000;
            public static final int JOIN_CODE_1001 = 1001;
            public static final int JOIN_CODE_1002 = 1002;
            public static final int JOIN_CODE_1003 = 1003;
            public static final JoinViaContract.JoinViaValues INSTANCE;

            public final @NonNull String getJoinViaKey() {
                return JOIN_VIA_KEY;
            }

            public final @NonNull String getJoinViaLink() {
                return JOIN_VIA_LINK;
            }

            public final int getCode1000() {
                return JOIN_CODE_1000;
            }

            public final int getCode1001() {
                return JOIN_CODE_1001;
            }

            public final int getCode1002() {
                return JOIN_CODE_1002;
            }

            public final int getCode1003() {
                return JOIN_CODE_1003;
            }

            static {
                // Both strings equal their own field names.
                JOIN_VIA_KEY = "JOIN_VIA_KEY";
                JOIN_VIA_LINK = "JOIN_VIA_LINK";
                // Created last, once when the class initializes.
                INSTANCE = new JoinViaContract.JoinViaValues();
            }
        }
    }
}
