/*
 * A Function0 that reads controller.state.clientData on every invoke, so each call sees the value
 * current at that moment.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class ClientDataGetter implements Function0 {

	public final MeetingController controller;

	public ClientDataGetter(MeetingController controller) {
		this.controller = controller;
	}

	@Override
	public final Object invoke() {
		return controller.state.clientData;
	}
}
