/*
 * Keeps one process-wide boolean flag behind FlagHolder instances; because the field is static,
 * setting it through any instance changes what every instance reports.
 */
package app.view;

import androidx.compose.ui.ExperimentalComposeUiApi;

import androidx.annotation.NonNull;

@ExperimentalComposeUiApi
public interface ComposeMarkerHolder {
    public static final class FlagHolder {
        /**
         * Starts true until setEnabled is called.
         */
        public static boolean enabled = true;

        public static final FlagHolder DEFAULT;

        static {
            DEFAULT = new FlagHolder();
        }

        public FlagHolder() {}

        @ExperimentalComposeUiApi
        public final boolean isEnabled() {
            return FlagHolder.enabled;
        }

        // Empty marker that only carries the annotation of the enabled flag.
        @ExperimentalComposeUiApi
        public static void enabledAnnotations() {
        }

        @ExperimentalComposeUiApi
        public final void setEnabled(boolean value) {
            FlagHolder.enabled = value;
        }
    }

    /**
     * Interface fields are implicitly static and final, so this always refers to the shared
     * DEFAULT instance.
     */
    @NonNull
    FlagHolder defaults = FlagHolder.DEFAULT;
}
