/*
 * Wraps the controller's getCurrentTime as a Function0<Long> that calls it on each invoke.
 */
package app.meeting4

import kotlin.jvm.functions.Function0

private class ServerTimeFunction2(target: MeetingController) : Function0<Long> {
    private val function = target::getCurrentTime

    override fun invoke(): Long {
        return function()
    }
}
