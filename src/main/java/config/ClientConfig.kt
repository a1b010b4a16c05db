package config

import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import com.zoho.meeting.MyApplication

/**
 * This device and app as a session's login describes them (app.session.model.DeviceInfo's fields, in its order):
 * the platform's Build values and the installed app's version.
 */
object ClientConfig {
    val MANUFACTURER: String get() = Build.MANUFACTURER
    val MODEL: String get() = Build.MODEL
    const val OS_TYPE = "android"
    val OS_VERSION: String get() = Build.VERSION.RELEASE
    val APP_VERSION: String get() = packageInfo.versionName ?: ""
    val APP_VERSION_CODE: Int get() = PackageInfoCompat.getLongVersionCode(packageInfo).toInt()

    private val packageInfo get() = MyApplication.getInstance().let { it.packageManager.getPackageInfo(it.packageName, 0) }
}
