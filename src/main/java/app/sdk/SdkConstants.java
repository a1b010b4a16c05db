package app.sdk;

import android.os.Build;

/** Android SDK definitions. */
public final class SdkConstants {
    /** Android 14 API level. */
    public static final int API_LEVEL = Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
}
