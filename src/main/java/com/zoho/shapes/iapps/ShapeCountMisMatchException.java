package com.zoho.shapes.iapps;

import pi0.l_2;

/**
 * Carries both counts so the message can show the mismatch.
 */
public final class ShapeCountMisMatchException extends Exception {

    private final int actualCount;
    private final int expectedCount;

    public ShapeCountMisMatchException(int actualCount, int expectedCount) {
        super();
        this.actualCount = actualCount;
        this.expectedCount = expectedCount;
    }

    @l_2
    @Override
    public String getMessage() {
        return "shapeCount mismatch " +
                "actualCount: " + actualCount +
                ", expectedCount: " + expectedCount;
    }
}
