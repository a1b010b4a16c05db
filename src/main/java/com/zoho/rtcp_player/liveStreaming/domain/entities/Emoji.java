/*
 * Wraps one int code as a value type. Equality, hash and text all come from that int alone, and
 * the static *Impl helpers do the same work on a bare int without creating an Emoji.
 */
package com.zoho.rtcp_player.liveStreaming.domain.entities;

import kotlin.jvm.JvmInline;

@JvmInline
public final class Emoji {
    public final int value;

    public Emoji(int value) {
        this.value = value;
    }

    // Inline-class helpers that operate on the underlying int value.
    public static final Emoji boxImpl(int value) {
        return new Emoji(value);
    }

    public static int constructorImpl(int value) {
        return value;
    }

    /**
     * Returns false for null or a non-Emoji argument. Emoji(7) against Emoji(7) gives true because
     * only the ints are compared.
     */
    public static boolean equalsImpl(int value, Object other) {
        if (!(other instanceof Emoji)) {
            return false;
        }
        return value == ((Emoji) other).value;
    }

    public static final boolean equalsImpl0(int first, int second) {
        return first == second;
    }

    public static int hashCodeImpl(int value) {
        // Integer.hashCode returns the int itself, so Emoji(7) hashes to 7, matching hashCode()
        // below.
        return Integer.hashCode(value);
    }

    public static String toStringImpl(int value) {
        return "Emoji(value=" + value + ")";
    }

    @Override
    public boolean equals(Object other) {
        return equalsImpl(this.value, other);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return toStringImpl(this.value);
    }

    public final int getValue() {
        return value;
    }

    public final int unboxImpl() {
        return this.value;
    }
}
