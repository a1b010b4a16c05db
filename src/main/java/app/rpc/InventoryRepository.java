package app.rpc;

import app.meeting.request.TypedStatusRequest;

import app.network3.Result2;

import meeting.request.InventoryRequest;

import pi0.l_2;

import zf0.i_2;

/**
 * Gets a typed status for an inventory request.
 */
public interface InventoryRepository {
    /**
     * The request must not be null; the result is wrapped in Result2.
     */
    @l_2
    i_2<Result2<TypedStatusRequest>> fetchInventory(@l_2 InventoryRequest contractNodeWrapper);
}
