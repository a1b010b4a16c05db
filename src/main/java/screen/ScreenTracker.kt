/*
 * Tracks open screen visits in two concurrent registries, one keyed by the start timestamp
 * returned to the caller and one keyed by screen name. A start may first close every open screen,
 * then builds an event stamped with start, device and battery data. An end stamps exit data,
 * passes the event to trackEngagement and removes it. Each end must use the same registry as its
 * start.
 */
package screen

import analyticsapi.TrackingSettings
import app.analytics2.ServiceLocator
import com.zoho.zennonix.analytics.AnalyticsModuleImpl
import zennonix.logging.ZennonixLogger
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.ZennonixUtils
import android.os.Build
import java.util.concurrent.ConcurrentHashMap

internal class ScreenTracker {

    /**
     * Keyed by the millisecond that startScreen returns, so a second start in the same millisecond
     * replaces the earlier entry.
     */
    internal val foregroundScreens = ConcurrentHashMap<Long,ScreenEvent>()
    internal val stringBasedForegroundScreens = ConcurrentHashMap<String,ScreenEvent>()

    /**
     * Set on every start and never cleared when a screen ends.
     */
    var currentScreenName = ""

    internal fun endAllScreens(){

        try {
            // Key enumeration of a ConcurrentHashMap is weakly consistent, so the removals that
            // endScreen makes during this loop do not throw.
            val lKeys = foregroundScreens.keys()
            for (key in lKeys) {
                endScreen(key )
            }
        }catch (e:Exception){
            ZennonixLogger.logError("Exception on ending screens automatically",e)
        }

        // A separate try lets named screens still end if the timestamp registry fails.
        try {

            val lStrKeys = stringBasedForegroundScreens.keys()

            for (key in lStrKeys) {
                endNamedScreen(key)
            }

        }catch (e:Exception){
            ZennonixLogger.logError("Exception on ending screens automatically",e)
        }



    }


    private fun createScreen(screenName: String, uptime: Long): ScreenEvent {

        // endTime, sessionStartTime and batteryOut keep their defaults until stampScreenExit, and
        // networkBandwidth stays 0.
        val screenEvent = ScreenEvent(screenName)
        screenEvent.startTime = uptime
        val device = ZennonixModule
        screenEvent.serviceProvider = device.deviceToken
        screenEvent.orientation = device.sessionInfo.value
        screenEvent.batteryIn = ZennonixUtils.getBatteryLevel(ServiceLocator.appContext)
        screenEvent.edge = Build.MANUFACTURER
        screenEvent.networkStatus = device.deviceNetworkConnectionType
        return screenEvent
    }

    internal fun startScreen(screenName: String): Long{

        if( TrackingSettings.isAutoScreenEndEnabled){
            ZennonixLogger.log("Automatically ending foreground screens")
            endAllScreens()
        }

        val uptime = ZennonixUtils.currentTimeMillis()

        foregroundScreens[uptime] = createScreen(screenName,uptime)

        currentScreenName = screenName

        return uptime;
    }

    internal fun startNamedScreen(screenName: String){

        if( TrackingSettings.isAutoScreenEndEnabled){
            ZennonixLogger.log("Automatically ending foreground screens")
            endAllScreens()
        }

        val uptime = ZennonixUtils.currentTimeMillis()

        // Starting a name that is already open replaces its event without ending it.
        stringBasedForegroundScreens[screenName] = createScreen(screenName,uptime)

        currentScreenName = screenName

    }

    internal fun endScreen(uptime: Long){

        try {
            val screenEvent = foregroundScreens[uptime]
            screenEvent?.let {
                stampScreenExit(screenEvent,ZennonixUtils.currentTimeMillis())

                AnalyticsModuleImpl.trackEngagement(it)
            }

            // Runs even when no event was found, but an exception from tracking skips it and
            // leaves the entry open.
            foregroundScreens.remove(uptime)
        }catch(e:Exception){
            ZennonixLogger.logError("Exception on processing out screen",e)
        }
    }

    internal fun endNamedScreen(screenName: String){

        try {
            val screenEvent = stringBasedForegroundScreens[screenName]
            screenEvent?.let {
                stampScreenExit(screenEvent,ZennonixUtils.currentTimeMillis())

                AnalyticsModuleImpl.trackEngagement(it)
            }

            stringBasedForegroundScreens.remove(screenName)
        }catch(e:Exception){
            ZennonixLogger.logError("Exception on processing out screen",e)
        }
    }

    private fun stampScreenExit(screen: ScreenEvent,uptime: Long){
        screen.endTime = uptime
        // Session start is read at exit, not when the screen began.
        screen.sessionStartTime = ZennonixModule.sessionStartTime

        screen.batteryOut = ZennonixUtils.getBatteryLevel(ServiceLocator.appContext)
    }
}
