package app.context

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Utility class to check if a permission is granted.
 */
internal object PermissionChecker {

    /**
     * Checks if a permission is granted.
     *
     * @param permission The permission string to check.
     * @return `true` if the permission is granted, `false` otherwise.
     */
    fun hasPermission(permission: String): Boolean {
        return ContextCompat
            .checkSelfPermission(AppContextHolder.applicationContext, permission) ==
            PackageManager.PERMISSION_GRANTED
    }
}
