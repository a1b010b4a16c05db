package app.rpc;

import app.meeting.request.RoomAccessRequest;
import app.meeting.request.WhiteBoardRequest;

import app.network3.Result2;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

/**
 * Sends a room access request and gets a whiteboard request back.
 */
public interface ShipmentRepository {
    /**
     * The result is wrapped in Result2 inside a Flow.
     */
    @NotNull
    Flow<Result2<WhiteBoardRequest>> fetchShipment(@NotNull RoomAccessRequest contractNodeWrapper);
}
