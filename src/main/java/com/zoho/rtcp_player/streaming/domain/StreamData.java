/*
 * Carries the details of one stream session: identifiers, start time, user names, server URLs,
 * feature flags, an access token and optional headers. It is an immutable value that can be
 * written to an Android Parcel and rebuilt from one. writeToParcel writes the fields in a fixed
 * order, and the nested Creator reads them back in that same order before calling the constructor.
 * equals, hashCode and toString cover all eighteen fields, so two instances are equal only when
 * every field matches.
 */
package com.zoho.rtcp_player.streaming.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.parcelize.Parcelize;

@Parcelize
public final class StreamData implements Parcelable {
    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel, and it
     * delegates to the nested Creator class.
     */
    public static final Parcelable.Creator<StreamData> CREATOR = new StreamData.Creator();

    public final String id;

    public final long startTime;

    public final String origin;

    public final boolean isActive;

    public final String sender;

    public final String displayName;

    public final String currentUser;

    public final String title;

    public final List scopeIds;

    public final String sid;

    public final String primaryServerUrl;

    public final String secondaryServerUrl;

    public final boolean isSmartStream;

    public final boolean showChatOption;

    public final String encryptedStreamingId;

    public final boolean streamingLinkEncryptionEnabled;

    public final String accessToken;

    public final Map headers;

    /**
     * If any of the seven strings id, origin, sender, displayName, currentUser, title or sid is
     * null, the constructor throws. scopeIds, both server URLs, encryptedStreamingId, accessToken
     * and headers may be null. The list and map are stored as given, not copied, so later changes
     * the caller makes to them show through this object.
     */
    public StreamData(String id, long startTime, String origin, boolean isActive, String sender, String displayName, String currentUser, String title, ArrayList scopeIds, String sid, String primaryServerUrl, String secondaryServerUrl, boolean isSmartStream, boolean showChatOption, String encryptedStreamingId, boolean streamingLinkEncryptionEnabled, String accessToken, LinkedHashMap headers) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(origin, "origin");
        Intrinsics.checkNotNullParameter(sender, "sender");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(currentUser, "currentUser");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(sid, "sid");
        this.id = id;
        this.startTime = startTime;
        this.origin = origin;
        this.isActive = isActive;
        this.sender = sender;
        this.displayName = displayName;
        this.currentUser = currentUser;
        this.title = title;
        this.scopeIds = scopeIds;
        this.sid = sid;
        this.primaryServerUrl = primaryServerUrl;
        this.secondaryServerUrl = secondaryServerUrl;
        this.isSmartStream = isSmartStream;
        this.showChatOption = showChatOption;
        this.encryptedStreamingId = encryptedStreamingId;
        this.streamingLinkEncryptionEnabled = streamingLinkEncryptionEnabled;
        this.accessToken = accessToken;
        this.headers = headers;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Compares every field in declaration order and stops at the first difference. Primitives use
     * ==, and references use null-tolerant equality, so two null headers maps count as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StreamData)) {
            return false;
        }
        StreamData streamData = (StreamData) obj;
        if (!Intrinsics.areEqual(this.id, streamData.id)) {
            return false;
        }
        if (this.startTime != streamData.startTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.origin, streamData.origin)) {
            return false;
        }
        if (this.isActive != streamData.isActive) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sender, streamData.sender)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, streamData.displayName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentUser, streamData.currentUser)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, streamData.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scopeIds, streamData.scopeIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sid, streamData.sid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.primaryServerUrl, streamData.primaryServerUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secondaryServerUrl, streamData.secondaryServerUrl)) {
            return false;
        }
        if (this.isSmartStream != streamData.isSmartStream) {
            return false;
        }
        if (this.showChatOption != streamData.showChatOption) {
            return false;
        }
        if (!Intrinsics.areEqual(this.encryptedStreamingId, streamData.encryptedStreamingId)) {
            return false;
        }
        if (this.streamingLinkEncryptionEnabled != streamData.streamingLinkEncryptionEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessToken, streamData.accessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headers, streamData.headers)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the multiply-by-31 chain: each step adds one field's hash to the running result and
        // then multiplies by 31, so for two fields a and b the value is hash(a) * 31 + hash(b).
        // The seven required strings are hashed directly, relying on the constructor's null
        // checks, and each nullable field adds 0 when it is null.
        int result = this.id.hashCode() * 31;
        result = (result + Long.hashCode(this.startTime)) * 31;
        result = (result + this.origin.hashCode()) * 31;
        result = (result + Boolean.hashCode(this.isActive)) * 31;
        result = (result + this.sender.hashCode()) * 31;
        result = (result + this.displayName.hashCode()) * 31;
        result = (result + this.currentUser.hashCode()) * 31;
        result = (result + this.title.hashCode()) * 31;
        List list = this.scopeIds;
        result = (result + (list == null ? 0 : list.hashCode())) * 31;
        result = (result + this.sid.hashCode()) * 31;
        String primary = this.primaryServerUrl;
        result = (result + (primary == null ? 0 : primary.hashCode())) * 31;
        String secondary = this.secondaryServerUrl;
        result = (result + (secondary == null ? 0 : secondary.hashCode())) * 31;
        result = (result + Boolean.hashCode(this.isSmartStream)) * 31;
        result = (result + Boolean.hashCode(this.showChatOption)) * 31;
        String encryptedId = this.encryptedStreamingId;
        result = (result + (encryptedId == null ? 0 : encryptedId.hashCode())) * 31;
        result = (result + Boolean.hashCode(this.streamingLinkEncryptionEnabled)) * 31;
        String token = this.accessToken;
        result = (result + (token == null ? 0 : token.hashCode())) * 31;
        Map map = this.headers;
        return result + (map != null ? map.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "StreamData(id=" + this.id + ", startTime=" + this.startTime + ", origin=" + this.origin + ", isActive=" + this.isActive + ", sender=" + this.sender + ", displayName=" + this.displayName + ", currentUser=" + this.currentUser + ", title=" + this.title + ", scopeIds=" + this.scopeIds + ", sid=" + this.sid + ", primaryServerUrl=" + this.primaryServerUrl + ", secondaryServerUrl=" + this.secondaryServerUrl + ", isSmartStream=" + this.isSmartStream + ", showChatOption=" + this.showChatOption + ", encryptedStreamingId=" + this.encryptedStreamingId + ", streamingLinkEncryptionEnabled=" + this.streamingLinkEncryptionEnabled + ", accessToken=" + this.accessToken + ", headers=" + this.headers + ")";
    }

    /**
     * The write order below is the wire format. createFromParcel must read the same types in the
     * same sequence, so adding, removing or reordering a field here needs the matching change
     * there, or every later read is shifted.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.id);
        parcel.writeLong(this.startTime);
        parcel.writeString(this.origin);
        // Booleans are written as ints, 1 for true and 0 for false.
        parcel.writeInt(this.isActive ? 1 : 0);
        parcel.writeString(this.sender);
        parcel.writeString(this.displayName);
        parcel.writeString(this.currentUser);
        parcel.writeString(this.title);
        // writeStringList also accepts a null list, which createStringArrayList on the reading
        // side turns back into null.
        parcel.writeStringList(this.scopeIds);
        parcel.writeString(this.sid);
        parcel.writeString(this.primaryServerUrl);
        parcel.writeString(this.secondaryServerUrl);
        parcel.writeInt(this.isSmartStream ? 1 : 0);
        parcel.writeInt(this.showChatOption ? 1 : 0);
        parcel.writeString(this.encryptedStreamingId);
        parcel.writeInt(this.streamingLinkEncryptionEnabled ? 1 : 0);
        parcel.writeString(this.accessToken);
        // Headers use a presence flag: a lone 0 for a null map, otherwise 1, then the entry count,
        // then each key and value string in iteration order. For example, {"a"="x"} is written as
        // 1, 1, "a", "x". Keys and values are cast to String, so a non-String entry throws
        // ClassCastException.
        Map map = this.headers;
        if (map == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            parcel.writeString((String) entry.getKey());
            parcel.writeString((String) entry.getValue());
        }
    }

    /**
     * Rebuilds a StreamData by reading the parcel in exactly the order writeToParcel wrote it. It
     * returns Object to satisfy the raw Parcelable.Creator interface.
     */
    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            LinkedHashMap headers;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // readString can return null. If a required field such as id comes back null, the
            // constructor's null check throws instead of building a partial object.
            String id = parcel.readString();
            long startTime = parcel.readLong();
            String origin = parcel.readString();
            // Starts as true and is cleared only when the stored int is 0, so any nonzero value
            // reads as true, as with the other flags.
            boolean linkEncryptionEnabled = true;
            boolean isActive = parcel.readInt() != 0;
            String sender = parcel.readString();
            String displayName = parcel.readString();
            String currentUser = parcel.readString();
            String title = parcel.readString();
            ArrayList<String> scopeIds = parcel.createStringArrayList();
            String sid = parcel.readString();
            String primaryServerUrl = parcel.readString();
            String secondaryServerUrl = parcel.readString();
            boolean isSmartStream = parcel.readInt() != 0;
            boolean showChatOption = parcel.readInt() != 0;
            String encryptedStreamingId = parcel.readString();
            if (parcel.readInt() == 0) {
                linkEncryptionEnabled = false;
            }
            String accessToken = parcel.readString();
            // A 0 flag means the writer had no headers map. Any other value is followed by the
            // entry count and the pairs.
            if (parcel.readInt() == 0) {
                headers = null;
            } else {
                int headerCount = parcel.readInt();
                // A LinkedHashMap keeps the entries in the order they were written. A repeated key
                // overwrites the earlier value, so the map can end up smaller than headerCount.
                LinkedHashMap map = new LinkedHashMap(headerCount);
                // The loop runs exactly headerCount times to consume every key and value pair,
                // keeping the parcel position aligned for any later reads.
                for (int i = 0; i != headerCount; i++) {
                    map.put(parcel.readString(), parcel.readString());
                }
                headers = map;
            }
            // The arguments are passed by position, so their order must match the constructor's
            // parameter list. The types alone would not catch two swapped strings.
            return new StreamData(id, startTime, origin, isActive, sender, displayName, currentUser, title, scopeIds, sid, primaryServerUrl, secondaryServerUrl, isSmartStream, showChatOption, encryptedStreamingId, linkEncryptionEnabled, accessToken, headers);
        }

        @Override
        public final Object[] newArray(int size) {
            return new StreamData[size];
        }
    }
}
