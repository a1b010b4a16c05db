/*
 * Bundles an operation, an optional JSON message and an optional integer type into an immutable
 * value, with field-by-field equality, hashing and a readable toString.
 */
package com.zoho.rtcp_player.liveevents.wmsconnection;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class WMSCallbacks {

    public final WMSOperations operation;

    public final JSONObject wmsMessage;

    public final Integer mType;

    public WMSCallbacks(WMSOperations operation, JSONObject wmsMessage, Integer mType) {
        this.operation = operation;
        this.wmsMessage = wmsMessage;
        this.mType = mType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WMSCallbacks)) {
            return false;
        }
        WMSCallbacks callbacks = (WMSCallbacks) obj;
        // operation is compared by reference, while the message and type use null-tolerant
        // equality, so two nulls count as a match.
        if (this.operation != callbacks.operation || !Intrinsics.areEqual(this.wmsMessage, callbacks.wmsMessage) || !Intrinsics.areEqual(this.mType, callbacks.mType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // operation is dereferenced without a null check, so hashing an instance built with a null
        // operation throws; a null message or type adds 0 to the sum.
        int hashCode = this.operation.hashCode() * 31;
        JSONObject message = this.wmsMessage;
        int i = 0;
        int combined = (hashCode + (message == null ? 0 : message.hashCode())) * 31;
        Integer type = this.mType;
        if (type != null) {
            i = type.hashCode();
        }
        return combined + i;
    }

    @Override
    public final String toString() {
        return "WMSCallbacks(operation=" + this.operation + ", wmsMessage=" + this.wmsMessage + ", mType=" + this.mType + ")";
    }
}
