package app.rpc;

import app.meeting.request.RoomAccessRequest;
import app.meeting.request.WhiteBoardRequest;

import app.network3.Result2;

import pi0.l_2;

import zf0.i_2;

/**
 * Sends a room access request and gets a whiteboard request back.
 */
public interface ShipmentRepository {
    /**
     * The result is wrapped in Result2 inside i_2.
     */
    @l_2
    i_2<Result2<WhiteBoardRequest>> fetchShipment(@l_2 RoomAccessRequest contractNodeWrapper);
}
