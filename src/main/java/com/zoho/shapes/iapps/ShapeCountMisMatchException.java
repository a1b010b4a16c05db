/*
 * Checked exception that records an actual and an expected shape count and reports both in its
 * message.
 */
package com.zoho.shapes.iapps;

import org.jetbrains.annotations.NotNull;

public final class ShapeCountMisMatchException extends Exception {

    private final int actualCount;
    private final int expectedCount;

    public ShapeCountMisMatchException(int actualCount, int expectedCount) {
        super();
        this.actualCount = actualCount;
        this.expectedCount = expectedCount;
    }

    /**
     * The constructor gives super no message, so the text is built from the two counts on every
     * call, e.g. "shapeCount mismatch actualCount: 3, expectedCount: 5".
     */
    @NotNull
    @Override
    public String getMessage() {
        return "shapeCount mismatch " +
                "actualCount: " + actualCount +
                ", expectedCount: " + expectedCount;
    }
}
