package app.meeting.request;

/**
 * Constants are lowercase, so name() equals the string passed to each constructor.
 */
public enum EventTimeframe {
    past("past"),
    upcoming("upcoming");

    private static final re0.a_2 ENTRIES = re0.c_2.c(values());

    // The value is accepted but not stored.
    EventTimeframe(String value) {}

    @pi0.l_2
    public static re0.a_2<EventTimeframe> getEntries() {
        return ENTRIES;
    }
}
