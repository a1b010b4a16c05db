package analyticsapi

/**
 * Which automatic tracking the analytics module does; read when the module is loaded, so they are
 * set before the SDK is started.
 */
object TrackingSettings {

    /** Activities are recorded as screens from start to stop. */
    var isActivityTrackingEnabled: Boolean = true

    /** App foreground/background opens and closes analytics sessions. */
    var isAppTrackingEnabled: Boolean = true

    /** Fragments are recorded as screens from start to stop. */
    var isFragmentTrackingEnabled: Boolean = true

    /** Starting a screen first ends every open one. */
    var isAutoScreenEndEnabled: Boolean = false
}
