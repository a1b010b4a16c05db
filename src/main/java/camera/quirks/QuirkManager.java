/*
 * Holds the process-wide quirk set in a volatile static field and offers lookups on it. On class
 * initialization the static block passes the main executor and a new QuirkConsumer to v2_2.b().c.
 * That consumer calls init, which replaces the set using QuirkFactory.listQuirks. The lookups read
 * the field directly, so they need init to have run first; until then the field is null.
 */
package camera.quirks;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.QuirkSettings;
import androidx.camera.core.impl.v2_2;
import androidx.camera.core.impl.x2_2;

import java.util.List;

import executor.MainExecutor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

    public class QuirkManager {
        public static final String TAG = "DeviceQuirks";

        static {
            v2_2.b().c(MainExecutor.get(), new QuirkConsumer(0));
        }

        @NonNull
        public static volatile x2_2 quirks;

        /**
         * Initializes the device quirks from the given settings.
         * @param quirkSettings QuirkSettings used to construct Quirk instances.
         */
        public static void init(QuirkSettings quirkSettings) {
            QuirkManager.quirks = new x2_2(QuirkFactory.listQuirks(quirkSettings));
            x2_2.e(QuirkManager.quirks);
        }

        @Nullable
        public static <T extends Quirk> T findQuirk(@NonNull Class<T> quirkClass) {
            return QuirkManager.quirks.c(quirkClass);
        }

        @NonNull
        public static x2_2 getQuirks() {
            return QuirkManager.quirks;
        }

        @NonNull
        public static <T extends Quirk> List<T> findQuirks(@NonNull Class<T> quirkClass) {
            return QuirkManager.quirks.d(quirkClass);
        }
    }
