package app.events.handlers

/**
 * Holds the parts of the meeting SDK for one run: start() builds the SDK instance with factory,
 * reset() drops it. The SDK's implementation is MeetingHandlerImpl; getMeetingSdk throws until start has
 * run.
 */
internal object MeetingComponents {
    var factory: (() -> MeetingSdk)? = { MeetingHandlerImpl() }

    private var meetingSdk: MeetingSdk? = null

    fun reset() {
        meetingSdk = null
    }

    fun start() {
        meetingSdk = factory?.invoke()
    }

    fun getMeetingSdk(): MeetingSdk =
        checkNotNull(meetingSdk) { "MeetingSdk is not available; call MeetingSdk.initialize first." }
}
