/*
 * Zero-argument function object that returns the controller's current time on every call.
 */
package app.meeting4

class ServerTimeFunction(
    private val receiver: MeetingController,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return receiver.getCurrentTime()
    }
}
