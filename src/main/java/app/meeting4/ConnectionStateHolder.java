/*
 * Holds a meeting connection's observable state: a state flow that starts as CLOSED with no entity
 * id, a hot event stream with no replay, and the current connection and meeting ids. Writers use
 * the mutable flows; readers should take the read-only views built over them.
 */
package app.meeting4;

import connection.ConnectionState;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ConnectionStateHolder {
   public final MutableStateFlow connectionStateFlowMutable = StateFlowKt.MutableStateFlow(ConnectionState.CLOSED.withEntityId$meeting_client_release(null));
   public final StateFlow connectionState = FlowKt.asStateFlow(connectionStateFlowMutable);
   public final MutableSharedFlow eventChannel = SharedFlowKt.MutableSharedFlow$default(0, 0, null, 7, null);
   public final SharedFlow eventFlow = FlowKt.asSharedFlow(eventChannel);
   public String connectionId;
   public String meetingId;
}
