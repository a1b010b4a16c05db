/*
 * Abstract base that holds one immutable string, serialized with AdditionalInfoSerializer3.
 */
package app.meeting4;

import kotlinx.serialization.Serializable;

@Serializable(with = AdditionalInfoSerializer3.class)
public abstract class StringValue {

    /**
     * Companion is a StatusFlowProvider built with the int constructor and 0.
     */
    public static final StatusFlowProvider Companion = new StatusFlowProvider(0);

    public final String value;

    public StringValue() {
        this("");
    }

    public StringValue(String value) {
        this.value = value;
    }
}
