package app.support

import android.app.Activity
import com.scottyab.rootbeer.RootBeer
import integration.RootChecker

/** [RootChecker] backed by rootbeer — returns `false` when the device is rooted. */
object RootCheckPolicy : RootChecker {
    /**
     * Negates the library check, so true means the device was not found rooted.
     */
    override fun isNotRooted(activity: Activity): Boolean =
        !RootBeer(activity).isRooted()
}
