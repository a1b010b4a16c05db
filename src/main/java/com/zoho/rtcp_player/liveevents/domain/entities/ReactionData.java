/*
 * Holds no fields. Because equals compares null with null, any two ReactionData objects are equal,
 * and toString always prints the same fixed text.
 */
package com.zoho.rtcp_player.liveevents.domain.entities;

import java.util.Objects;

public final class ReactionData {

    @Override
    public final boolean equals(Object other) {
        if(this == other) return true;

        if(!(other instanceof ReactionData)) return false;

        return Objects.equals(null, null);
    }

    @Override
    public final int hashCode() {
        // the id is always null, so hashing it fails
        throw new NullPointerException();
    }

    @Override
    public final String toString() {
        return "ReactionData(id=" + null + ", drawableRes=" + 0 + ")";

    }

}
