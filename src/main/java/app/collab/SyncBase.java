/*
 * Abstract base declaring the operations of a sync session: start and stop hooks, a disconnect
 * returning a TransformHandle, pushState taking a DeltaState, undo and redo returning one, lists
 * of protobuf DocumentOperation, an integer version, and a session update from an id, a
 * VersionCounter and a unique id. It holds no state and both constructors do nothing, so
 * subclasses supply every behaviour.
 */
package app.collab;

import com.googlecode.protobuf.format.JsonFormat;

import com.zoho.collaboration.CollaborationProtos;

import app.error.ApiFlowException;

import java.util.List;

import app.pex.PexException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.transform.DeltaState;
import app.transform.TransformHandle;
import app.transform.VersionCounter;

/**
 * The document sync client (DeltaSyncClient): disconnect and getOrCreateAvatar are declared non-null.
 * undo and redo may return null, and like pushState they may throw JsonFormat.ParseException.
 */
public abstract class SyncBase {
    public SyncBase() {}

    @NotNull
    public abstract TransformHandle disconnect();

    public abstract void pushState(@NotNull DeltaState snapshot) throws JsonFormat.ParseException;

    @Nullable
    public abstract DeltaState undo() throws JsonFormat.ParseException;

    @Nullable
    public abstract DeltaState redo() throws JsonFormat.ParseException;

    @NotNull
    public abstract AvatarColor getOrCreateAvatar(@NotNull String id);

    public abstract void onStop();

    /**
     * onConnect is the only member declared to throw PexException and ApiFlowException, so any
     * caller of it must handle both checked types.
     */
    public abstract void onConnect() throws PexException, ApiFlowException;

    public abstract boolean canUndo();

    public abstract boolean canRedo();

    public abstract int getVersion();

    public abstract void onOps(@NotNull List<CollaborationProtos.DocumentOperation> operations);

    public abstract void updateSession(@NotNull String rid, @NotNull VersionCounter versionCounter, @NotNull String uniqueId);

    public SyncBase(int i) {}
}
