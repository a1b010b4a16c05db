/*
 * Waits three seconds, then passes the controller's state, read only after the wait, to its state
 * listener.
 */
package app.meeting4

import vf0.delay

class DelayedControllerCoroutine(private val controller: DataChannelConnection) {

    suspend fun execute() {
        delay(3 * 1000)
        controller.stateListener.invoke(controller.state)
    }
}
