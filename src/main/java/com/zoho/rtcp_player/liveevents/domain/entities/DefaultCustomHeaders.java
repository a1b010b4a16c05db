/*
 * Supplies the default custom-headers value for StreamData as a no-argument Kotlin function.
 */
package com.zoho.rtcp_player.liveevents.domain.entities;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Default header supplier: supplies no headers
final class DefaultCustomHeaders extends Lambda implements Function0 {

    /**
     * Shared by every StreamData built by its constructor.
     */
    public static final DefaultCustomHeaders INSTANCE = new DefaultCustomHeaders();

    public DefaultCustomHeaders() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }

    @Override
    public final Object invoke() {
        // Returns null, not an empty collection, so callers must accept null.
        return null;
    }

}
