/*
 * Holds two file name strings and a shared INSTANCE, all set in the static block, so they are read
 * at runtime rather than inlined.
 */
package remoteconfig;

import androidx.annotation.NonNull;

public final class RemoteConfigConstants {
    @NonNull
    public static final String SETTINGS_FILE;

    @NonNull
    public static final String DATA_FILE;

    @NonNull
    public static final RemoteConfigConstants INSTANCE;

    static {
        INSTANCE = new RemoteConfigConstants();
        SETTINGS_FILE = "rc_settings";
        DATA_FILE = "rc_data";
    }
}
