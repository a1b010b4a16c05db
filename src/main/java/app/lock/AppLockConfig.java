/*
 * Holds process-wide app-lock settings in public static fields that anyone can read or write,
 * directly or through the static accessors. Until they are set, resourceId is -1, the ignore list
 * and listener are null, and maxAttempts is 6. The listener has a setter but no getter, so it is
 * read from the field.
 */
package app.lock;

import java.util.List;

public class AppLockConfig {

    public static int resourceId = -1;
    public static List<Class> ignoreList = null;
    public static AppLockListener listener = null;

    public static int maxAttempts = 6;

    public static int getResourceId() {
        return resourceId;
    }

    public static List<Class> getIgnoreList() {
        return ignoreList;
    }

    public static int getMaxAttempts() {
        return maxAttempts;
    }

    public static void setResourceId(int resourceId) {
        AppLockConfig.resourceId = resourceId;
    }

    public static void setIgnoreList(List<Class> ignoreList) {
        AppLockConfig.ignoreList = ignoreList;
    }

    public static void setListener(AppLockListener listener) {
        AppLockConfig.listener = listener;
    }

    public static void setMaxAttempts(int maxAttempts) {
        AppLockConfig.maxAttempts = maxAttempts;
    }
}
