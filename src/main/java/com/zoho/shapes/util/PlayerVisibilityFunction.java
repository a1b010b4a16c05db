/*
 * Adapts PlayerViewSingleton.defaultPlayerDataCallback to a Kotlin two-argument function, casting
 * the arguments to Boolean and Long; other types throw ClassCastException.
 */
package com.zoho.shapes.util;

import kotlin.jvm.functions.Function2;

public final class PlayerVisibilityFunction implements Function2 {

    public PlayerVisibilityFunction() {
    }

    /**
     * The int argument is ignored, so this builds the same object as the no-argument constructor.
     */
    public PlayerVisibilityFunction(int i) {
    }

    @Override
    public Object invoke(Object isSeekBarVisible, Object shapeOffsetTime) {
        return PlayerViewSingleton.defaultPlayerDataCallback((Boolean) isSeekBarVisible, (Long) shapeOffsetTime);
    }
}
