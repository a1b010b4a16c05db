package app.collab;

import com.googlecode.protobuf.format.JsonFormat;

import com.zoho.collaboration.CollaborationProtos;

import app.error.ApiFlowException;

import java.util.List;

import app.pex.PexException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.transform.DeltaState;
import app.transform.DocumentVersion;
import transform.SyncSnapshot;

/**
 * getSnapshot and getParticipant are declared non-null. getLocalDocument and getRemoteDocument may
 * return null, and like applyChange they may throw JsonFormat.ParseException.
 */
public abstract class SyncBase {
    public SyncBase() {}

    @NotNull
    public abstract SyncSnapshot getSnapshot();

    public abstract void applyChange(@NotNull DeltaState snapshot) throws JsonFormat.ParseException;

    @Nullable
    public abstract DeltaState getLocalDocument() throws JsonFormat.ParseException;

    @Nullable
    public abstract DeltaState getRemoteDocument() throws JsonFormat.ParseException;

    @NotNull
    public abstract AvatarColor getParticipant(@NotNull String id);

    public abstract void flush();

    /**
     * May fail with PexException or ApiFlowException.
     */
    public abstract void connect() throws PexException, ApiFlowException;

    public abstract boolean isConnected();

    public abstract boolean isSynced();

    public abstract int getStatus();

    public abstract void sendOperations(@NotNull List<CollaborationProtos.DocumentOperation> operations);

    public abstract void sendMessage(@NotNull String type, @NotNull DocumentVersion version, @NotNull String message);

    public SyncBase(int i) {}
}
