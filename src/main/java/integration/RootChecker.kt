package integration

import android.app.Activity

/** Tells whether the device the activity runs on was not found rooted (app.support.RootCheckPolicy). */
interface RootChecker {
    fun isNotRooted(activity: Activity): Boolean
}
