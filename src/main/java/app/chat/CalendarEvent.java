package app.chat;

/**
 * Plain event holder. The only constructor assigns every field, so the initial values above are
 * always replaced by the arguments.
 */
public class CalendarEvent {
    /**
     * Event id
     */
	public long id = 0;
    /**
     * Event title
     */
	public String title = "";
    /**
     * Event description
     */
	public String description = "";
    /**
     * Event location
     */
	public String location = "";
    /**
     * Event start date
     */
	public Long startDate = 0L;

    /**
     * Event reminder
     */
    public String reminder = "";
	/**
     * Event end date
     */
	public Long endDate = null;

    /**
     * allDay == 1 marks an all-day event
     */
    public int allDay = 0;

    /**
     * Event timezone
     */
    public String timezone = "";

    /**
	 * @param eventId
	 * @param eventName
	 * @param description
	 * @param location
	 * @param startDate
	 * @param endDate
     * @param reminder
	 */
	public CalendarEvent(long eventId, String timezone, String eventName, String description, String location, Long startDate, Long endDate, String reminder, int allDay) {
		// Timezone comes second in the argument list but is declared near the end, so callers must
		// follow the parameter order, not the field order.
		this.id = eventId;
        this.timezone = timezone;
		this.title = eventName;
		this.description = description;
		this.location = location;
		this.startDate = startDate;
		// endDate may be null, so callers of getEndDate must handle a missing end.
		this.endDate = endDate;
        this.reminder = reminder;
        // allDay is stored as an int. isAllDay is true only for exactly 1, so 2 reads as not
        // all-day.
        this.allDay = allDay;
	}

	/**
	 * @return the id
	 */
	public long getId() {
		return id;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @return the location
	 */
	public String getLocation() {
		return location;
	}

	/**
	 * @return the startDate
	 */
	public Long getStartDate() {
		return startDate;
	}

	/**
	 * @return the endDate
	 */
	public Long getEndDate() {
		return endDate;
	}

    /**
     *
     * @return reminder
     */
    public String getReminder() { return reminder; }

    /**
     *
     * @return allDay
     */
    public boolean isAllDay() { return allDay == 1; }

    /**
     *
     * @return the timezone
     */
    public String getTimezone() { return timezone; }
}
