package app.engagement;

import pi0.l_2;

/**
 * Each constant maps to a type label; OTHER is the only label in lowercase.
 */
public enum EngagementDataType {
    NUMBER("Number"), BOOLEAN("Boolean"), STRING("String"), OTHER("other");

    @l_2
    private final String dataType;

    private EngagementDataType(String dataType) {
        this.dataType = dataType;
    }

    @l_2
    public final String getDataType() {
        return this.dataType;
    }
}
