package app.shape.selection

/**
 * Process-wide mutable settings. Any writer changes what every reader sees.
 */
class ServerUrls {
    companion object Access {
        /** The whiteboard server: the system property whiteboard.baseUrl when set (a run or test against a local server), else the one set last. */
        @JvmStatic
        var baseUrl: String? = null
            get() = System.getProperty("whiteboard.baseUrl") ?: field
        /** The board's WMS socket: the system property whiteboard.wmsUrl when set (a run or test against a local one), else [named]. */
        @JvmStatic
        fun wmsServer(named: String): String = System.getProperty("whiteboard.wmsUrl") ?: named
        @JvmStatic
        var apiUrl: String? = null
        @JvmStatic
        var nimbusUrl: String? = null
        @JvmStatic
        var sessionKey: String = ""
        @JvmStatic
        var clientId: String = ""
        @JvmStatic
        var region: String = ""
        /**
         * These paths begin with "/" so they can be appended to a base URL.
         */
        const val IMAGE_VIEW_PATH: String = "/image/view"
        const val NIMBUS_INFO_PATH: String = "/getnimbusinfo"
    }
}
