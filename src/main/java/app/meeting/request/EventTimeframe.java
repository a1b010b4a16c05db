/*
 * Enumerates past and upcoming timeframes; the constructor keeps no string, so only name() carries
 * the text, and it matches the lowercase constant names.
 */
package app.meeting.request;

public enum EventTimeframe {
    past("past"),
    upcoming("upcoming");

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    // The value is accepted but not stored.
    EventTimeframe(String value) {}

    @org.jetbrains.annotations.NotNull
    public static kotlin.enums.EnumEntries<EventTimeframe> getEntries() {
        return ENTRIES;
    }
}
