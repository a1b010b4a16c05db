/*
 * Enumerates the kinds of value engagement data can hold. Each kind carries a fixed label that
 * getDataType returns, and OTHER's label is lowercase unlike the rest.
 */
package app.engagement;

import org.jetbrains.annotations.NotNull;

public enum EngagementDataType {
    NUMBER("Number"), BOOLEAN("Boolean"), STRING("String"), OTHER("other");

    @NotNull
    private final String dataType;

    private EngagementDataType(String dataType) {
        this.dataType = dataType;
    }

    @NotNull
    public final String getDataType() {
        return this.dataType;
    }
}
