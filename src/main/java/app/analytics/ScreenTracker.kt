/*
 * Forwards screen entry and exit to the SDK screen sink by name or by id, and logs each change.
 */
package app.analytics

import zennonix.logging.ZennonixLogger
import analyticssdk.AnalyticsSdk

object ScreenTracker {
    fun detachScreen(screenName: String) {
        AnalyticsSdk.screenSink().leaveScreen(screenName)
        ZennonixLogger.logMessage("$screenName screen detached")
    }

    /**
     * Returns the id from enterScreen; pass it to detachScreenById to close this entry.
     */
    fun attachScreen(screenName:String) : Long {
        ZennonixLogger.logMessage("$screenName screen attached.")
        return AnalyticsSdk.screenSink().enterScreen(screenName)
    }

    fun detachScreenById(screenId:Long) {
        AnalyticsSdk.screenSink().leaveScreenById(screenId)
        ZennonixLogger.logMessage("$screenId screen detached")
    }

    /**
     * Discards the id from enterScreen, so within this object the screen can be closed only by
     * name through detachScreen.
     */
    fun attachScreenNoId(screenName:String) {
        ZennonixLogger.logMessage("$screenName screen attached.")
        AnalyticsSdk.screenSink().enterScreen(screenName)
    }
}
