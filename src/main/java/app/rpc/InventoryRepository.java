/*
 * Declares one lookup that takes an InventoryRequest and returns a Flow of Result2 values that
 * wrap TypedStatusRequest, for implementations to supply.
 */
package app.rpc;

import app.meeting.request.TypedStatusRequest;

import app.network3.Result2;

import meeting.request.InventoryRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface InventoryRepository {
    @NotNull
    Flow<Result2<TypedStatusRequest>> fetchInventory(@NotNull InventoryRequest contractNodeWrapper);
}
