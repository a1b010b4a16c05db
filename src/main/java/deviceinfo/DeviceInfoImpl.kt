/*
 * Implements DeviceInfo by reading each fact from the context, its resources and system services,
 * or from shared helpers, every time a property is read. Nothing is cached, so a value such as
 * screen width can differ between reads. Every fact comes back as a string, including the numeric
 * ones.
 */
package deviceinfo

import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.os.Environment
import android.os.StatFs
import com.zoho.zennonix.core.ZennonixUtils
import com.zoho.zennonix.core.deviceToken
import java.util.TimeZone

/** Reads the device facts from the system services of [context]. */
class DeviceInfoImpl(private val context: Context) : DeviceInfo {

    override val model: String
        get() = ZennonixUtils.getDeviceModel()

    /** "tablet" from a large screen layout up, else "mobile". */
    override val deviceType: String
        get() {
            // Masking keeps only the size bits of screenLayout; the size constants rise from small
            // to extra-large, so both LARGE and XLARGE give "tablet" and NORMAL gives "mobile".
            val size = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
            return if (size >= Configuration.SCREENLAYOUT_SIZE_LARGE) "tablet" else "mobile"
        }

    override val osVersion: String
        get() = ZennonixUtils.getOsVersion()

    override val appVersionName: String
        get() = ZennonixUtils.getAppVersion(context)

    override val appVersionCode: String
        get() = ZennonixUtils.getAppVersionCode(context).toString()

    override val serviceProvider: String
        get() = context.deviceToken()

    /**
     * The default zone's region ID, such as "Europe/Paris", not an offset.
     */
    override val timeZone: String
        get() = TimeZone.getDefault().id

    /** Total memory in bytes. */
    override val ram: String
        get() {
            // Without an ActivityManager the value is an empty string rather than an exception.
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return ""
            val memory = ActivityManager.MemoryInfo()
            // getMemoryInfo fills the passed object in place, so totalMem is only meaningful after
            // this call.
            manager.getMemoryInfo(memory)
            return memory.totalMem.toString()
        }

    /** Total internal storage in bytes. */
    override val rom: String
        get() = StatFs(Environment.getDataDirectory().path).totalBytes.toString()

    /**
     * Pixel sizes from the resources' current display metrics.
     */
    override val screenWidth: String
        get() = context.resources.displayMetrics.widthPixels.toString()

    override val screenHeight: String
        get() = context.resources.displayMetrics.heightPixels.toString()
}
