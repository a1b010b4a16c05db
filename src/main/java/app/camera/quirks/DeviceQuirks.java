/*
 * Keeps one process-wide x2_2 of device quirks, which initialize rebuilds from
 * DeviceQuirksLoader.load. The static block hands a QuirkConsumer to v2_2.b().c, and that consumer
 * calls initialize with each QuirkSettings it is given.
 */
package app.camera.quirks;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.QuirkSettings;
import androidx.camera.core.impl.v2_2;
import androidx.camera.core.impl.x2_2;

import d1.d_2;

import androidx.annotation.NonNull;
import n.Nullable;

public class DeviceQuirks {
    public static final String TAG = "DeviceQuirks";
    /**
     * Volatile, so a thread calling getQuirks or getQuirk sees the x2_2 most recently stored by
     * initialize.
     */
    @NonNull
    public static volatile x2_2 sInstance;

    static {
        // Rebuild the device quirks whenever the quirk settings change
        v2_2.b().c(d_2.a(), new QuirkConsumer(0));
    }

    public static void initialize(QuirkSettings quirkSettings) {
        sInstance = new x2_2(DeviceQuirksLoader.load(quirkSettings));
        x2_2.e(sInstance);
    }

    @NonNull
    public static x2_2 getQuirks() {
        return sInstance;
    }

    @Nullable
    public static <T extends Quirk> T getQuirk(@NonNull Class<T> cls) {
        return sInstance.c(cls);
    }
}
