/*
 * Publishes a table from a MessageType ordinal to a case number: CUSTOM_MESSAGE 1,
 * CACHED_CUSTOM_MESSAGE_1 2 and CACHED_CUSTOM_MESSAGE_2 3. Other types read 0.
 */
package app.meeting4;

import app.meeting4.MessageType;

public abstract class TypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // This first table is built but never published.
        int[] kindMapping = new int[MessageKind.values().length];
        try {
            kindMapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MessageKindCompanion companion = MessageKind.Companion;
            kindMapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            MessageKindCompanion companion = MessageKind.Companion;
            kindMapping[3] = 3;
        } catch (NoSuchFieldError e) {}
        // The table is sized by the MessageType count, so every ordinal indexes within range. Each
        // write is guarded against a constant that is absent at runtime.
        int[] typeMapping = new int[MessageType.values().length];
        try {
            typeMapping[MessageType.CUSTOM_MESSAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[MessageType.CACHED_CUSTOM_MESSAGE_1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[MessageType.CACHED_CUSTOM_MESSAGE_2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Readers look up a type's ordinal here and switch on the number they find.
        $EnumSwitchMapping$0 = typeMapping;
    }
}
