/*
 * Key strings for employee data fields, grouped as identity keys first and then time, status,
 * contact and organisation keys. Each constant's value is the literal key text.
 */
package app.chat;

public class EmployeeFields {
	public static final String KEY_ZOID = "zoid";
    public static final String KEY_ZUID = "zuid";
    public static final String KEY_NAME = "name";
    public static final String KEY_DISPLAY_NAME = "display_name";
    public static final String KEY_EMAIL_ID = "email_id";
    public static final String KEY_ORGANIZATION_ID = "organization_id";
    
    /**
     * The keys timeoffset and reportingto are written as single words without an underscore,
     * unlike several keys in this class, so they must be matched exactly as written.
     */
    public static final String KEY_TIME_OFFSET = "timeoffset";
    public static final String KEY_TIMEZONE = "timezone";
    public static final String KEY_CHECKIN_STATUS = "checkin_status";
    public static final String KEY_PRIORITY = "priority";
    public static final String KEY_STATUS = "status";
    public static final String KEY_REPORTING_TO = "reportingto";
    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_EMPLOYEE_ID = "employee_id";
    public static final String KEY_EXTENSION = "extension";
    public static final String KEY_WORK_LOCATION = "work_location";
    public static final String KEY_DESIGNATION = "designation";
    public static final String KEY_DEPARTMENT = "department";
}
