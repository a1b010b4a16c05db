/*
 * Reads events from the device calendar through the calendar content provider and returns them as
 * CalendarEvent objects or as parallel static lists. getEvent looks up a single event by row id.
 * searchEvents returns events starting between now and ninety days ahead, optionally filtered by
 * title. loadEventTitles fills the shared static lists for that same window. Each event's reminder
 * is reduced by getReminderSummary to a "method_minutes" string taken from the first reminder row
 * the provider returns. The static lists are shared state that loadEventTitles clears and refills
 * together, so index i in each list refers to the same event.
 */
package app.chat.sync;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.ArrayList;

import app.account.CliqUser;
import app.chat.CalendarEvent;
import app.chatsdk.AppLogger;
import androidx.core.content.PermissionChecker;
import androidx.core.app.ActivityCompat;
import com.zoho.chat.R;

public class CalendarEvents {
    /**
     * Parallel lists filled by loadEventTitles, where entries at the same index describe one
     * event.
     */
    public static ArrayList<Long> eventIds = new ArrayList<Long>();
    public static ArrayList<String> titles = new ArrayList<String>();
    public static ArrayList<String> timeZones = new ArrayList<String>();
    public static ArrayList<Integer> allDayFlags = new ArrayList<Integer>();
    public static ArrayList<Long> startTimes = new ArrayList<Long>();
    public static ArrayList<Long> endTimes = new ArrayList<Long>();
    public static ArrayList<String> descriptions = new ArrayList<String>();
    public static ArrayList<String> locations = new ArrayList<String>();
    public static ArrayList<String> reminders = new ArrayList<String>();

    /**
     * Returns the event with the given _id. It returns null when READ_CALENDAR is not granted,
     * when no row matches, or when the query throws. Permission is only checked here and never
     * requested.
     */
    public static CalendarEvent getEvent(Context appContext, long id) {
        Cursor eventsCursor = null;
        if (PermissionChecker.checkSelfPermission(appContext, "android.permission.READ_CALENDAR") == PackageManager.PERMISSION_GRANTED) {

            try {
                // id is a long, so the clause holds only digits; for example, id 42 gives "_id =
                // '42'".
                String clause = "_id = '" + id + "'";

                eventsCursor = appContext.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                        null, clause,
                        null, null);

                // Only the first row is read, because an _id names a single event.
                if (eventsCursor.moveToFirst()) {
                    CalendarEvent event = null;
                    String eventTitle = eventsCursor.getString(eventsCursor.getColumnIndex("title"));

                    long startDate = eventsCursor.getLong(eventsCursor.getColumnIndex("dtstart"));
                    long endDate = eventsCursor.getLong(eventsCursor.getColumnIndex("dtend"));
                    String eventLocation = eventsCursor.getString(eventsCursor.getColumnIndex("eventLocation"));

                    String description = eventsCursor.getString(eventsCursor.getColumnIndex("description"));
                    String timeZone = eventsCursor.getString(eventsCursor.getColumnIndex("eventTimezone"));
                    int allDay = eventsCursor.getInt(eventsCursor.getColumnIndex("allDay"));
                    // Opens a second provider query for the reminders, which yields "" when the
                    // event has none.
                    String reminder = getReminderSummary(appContext, id);
                    event = new CalendarEvent(id, timeZone, eventTitle, description, eventLocation, startDate, endDate,
                            reminder, allDay);
                    return event;
                }
            } catch (Exception e) {
                // Any failure, including a null cursor from the provider, yields null, and the
                // finally block still closes whatever cursor was opened.
                AppLogger.instance.getClass();
                return null;
            } finally {
                if (eventsCursor != null) {
                    eventsCursor.close();
                }
            }
        }

        return null;
    }

    /**
     * Returns events whose start lies between now and getSearchWindowEnd(). When searchKey has
     * non-blank text, only titles containing it are kept. With a non-null activity lacking
     * READ_CALENDAR, it starts a permission request and returns the empty list at once.
     */
    public static ArrayList<CalendarEvent> searchEvents(CliqUser cliqUser, Activity activity, String searchKey) {
        ArrayList<CalendarEvent> calendarEvents = new ArrayList<CalendarEvent>();
        Cursor eventsCursor = null;
        String selection;
        String titlePattern = null;
        // A null or whitespace-only key drops the title filter. A key such as "lunch" becomes
        // "%lunch%", which LIKE matches anywhere in the title.
        if (searchKey != null && searchKey.trim().length() > 0) {
            selection = "((dtstart >= ?) AND (dtstart <= ?)) and title like ?";
            titlePattern = "%" + searchKey + "%";
        } else {
            selection = "((dtstart >= ?) AND (dtstart <= ?))";
        }

        // Arguments bind in order to the ? placeholders, and the third one exists only when the
        // LIKE clause does. Both bounds are taken at call time.
        String[] selectionArgs = titlePattern != null
                ? new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(getSearchWindowEnd()), titlePattern}
                : new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(getSearchWindowEnd())};

        try {
            if (activity != null && (PermissionChecker.checkSelfPermission(activity, "android.permission.READ_CALENDAR") != PackageManager.PERMISSION_GRANTED)) {

                // Both branches pass request code 201, so the permission result reaches the
                // activity under the same code whichever path ran.
                if (PermissionPrefs.hasPermission("android.permission.READ_CALENDAR")) {
                    PermissionPrefs.showPermissionDialog(cliqUser, activity, 201, activity.getResources().getString(R.string.calendar_permission_rationale));
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_CALENDAR"}, 201);
                }
                return calendarEvents;
            }

            eventsCursor = activity.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                    null, selection,
                    selectionArgs, null);

            // On an empty cursor, moveToFirst leaves isAfterLast true, so the loop body never
            // runs.
            eventsCursor.moveToFirst();

            while (!eventsCursor.isAfterLast()) {
                long eventId = eventsCursor.getLong(eventsCursor.getColumnIndex("_id"));
                String eventTitle = eventsCursor.getString(eventsCursor.getColumnIndex("title"));
                long startDate = eventsCursor.getLong(eventsCursor.getColumnIndex("dtstart"));
                long endDate = eventsCursor.getLong(eventsCursor.getColumnIndex("dtend"));
                String eventLocation = eventsCursor.getString(eventsCursor.getColumnIndex("eventLocation"));
                String description = eventsCursor.getString(eventsCursor.getColumnIndex("description"));
                String timeZone = eventsCursor.getString(eventsCursor.getColumnIndex("eventTimezone"));
                int allDay = eventsCursor.getInt(eventsCursor.getColumnIndex("allDay"));
                // Runs one extra reminder query per matched event.
                String reminder = getReminderSummary(activity, eventId);
                calendarEvents.add(new CalendarEvent(eventId, timeZone, eventTitle, description, eventLocation, startDate, endDate,
                        reminder, allDay));

                eventsCursor.moveToNext();
            }

        } catch (Exception e) {
            // Events collected before an exception are still returned in the list.
            AppLogger.instance.getClass();
        } finally {
            if (eventsCursor != null) {
                eventsCursor.close();
            }
        }
        return calendarEvents;
    }

    /**
     * Ninety days in milliseconds is 90 × 24 × 60 × 60 × 1000 = 7,776,000,000, and this value is
     * added to the current time.
     */
    public static Long getSearchWindowEnd() {
        long NINETY_DAYS = 7776000000L;
        return System.currentTimeMillis() + NINETY_DAYS;
    }

    /**
     * Returns "method_minutes" from the event's first reminder row; for example, method 1 with 15
     * minutes gives "1_15". It returns "" when permission is missing, no reminder exists, or the
     * query fails.
     */
    public static String getReminderSummary(Context appcontext, long eventid) {
        Cursor reminderCursor = null;
        if (PermissionChecker.checkSelfPermission(appcontext, "android.permission.READ_CALENDAR") == PackageManager.PERMISSION_GRANTED) {

            try {
                reminderCursor = appcontext.getContentResolver().query(CalendarContract.Reminders.CONTENT_URI,
                        null,
                        "event_id=?",
                        new String[]{"" + eventid}, null);
                String summary = "";
                if (reminderCursor.moveToFirst()) {
                    summary = reminderCursor.getLong(reminderCursor.getColumnIndex("method")) + "_" + reminderCursor.getInt(reminderCursor.getColumnIndex("minutes"));
                }
                return summary;
            } catch (Exception e) {
                AppLogger.instance.getClass();
            } finally {
                if (reminderCursor != null) {
                    reminderCursor.close();
                }
            }
        }
        return "";
    }

    @Override
    public void finalize() throws Throwable {
        try {
            eventIds.clear();
            titles.clear();
            startTimes.clear();
            endTimes.clear();
            descriptions.clear();
        } catch (Exception e) {
            return;
        } finally {
            super.finalize();
        }
    }

    /**
     * Refills the static lists with events in the ninety-day window, sorted by start time, and
     * returns the static titles list itself. Later loads therefore change the list a caller
     * already holds. No permission check is made; a failing query is swallowed.
     */
    public static ArrayList<String> loadEventTitles(Context context) {
        String selection = "((dtstart >= ?) AND (dtstart <= ?))";

        String[] selectionArgs = new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(getSearchWindowEnd())};
        Cursor eventsCursor = null;
        Cursor reminderCursor = null;
        String[] eventTitles;
        try {
            // The projection fixes the column indices read below: 0 _id, 1 title, 2 description, 3
            // dtstart, 4 dtend, 5 eventLocation, 6 eventTimezone, 7 allDay.
            eventsCursor = context.getContentResolver().query(Uri.parse("content://com.android.calendar/events"),
                    new String[]{"_id", "title", "description",
                            "dtstart", "dtend", "eventLocation", "eventTimezone", "allDay"}, selection,
                    selectionArgs, "dtStart");


            eventsCursor.moveToFirst();
            // The array's length sets the loop count to the cursor's row count.
            eventTitles = new String[eventsCursor.getCount()];
            // Clearing happens only after the query returns, so a query that throws leaves the
            // previous contents in place.
            eventIds.clear();
            titles.clear();
            startTimes.clear();
            endTimes.clear();
            descriptions.clear();
            reminders.clear();
            locations.clear();
            timeZones.clear();
            allDayFlags.clear();

            for (int i = 0; i < eventTitles.length; i++) {
                eventIds.add(eventsCursor.getLong(0));
                titles.add(eventsCursor.getString(1));
                startTimes.add(eventsCursor.getLong(3));
                endTimes.add(eventsCursor.getLong(4));
                locations.add(eventsCursor.getString(5));
                descriptions.add(eventsCursor.getString(2));
                timeZones.add(eventsCursor.getString(6));
                allDayFlags.add(eventsCursor.getInt(7));

                eventTitles[i] = eventsCursor.getString(1);
                // A new reminder cursor is opened for each event; the previous one is closed first,
                // and the last one is closed in finally.
                if (reminderCursor != null)
                    reminderCursor.close();
                reminderCursor = context.getContentResolver().query(Uri.parse("content://com.android.calendar/reminders"),
                        new String[]{"method", "minutes"},
                        "event_id=?",
                        new String[]{eventsCursor.getLong(0) + ""}, null);
                // On a fresh cursor, moveToNext moves to the first row. The empty string in the
                // else branch keeps reminders the same length as the other lists.
                if (reminderCursor.moveToNext()) {
                    Long method = reminderCursor.getLong(0);
                    Integer mins = reminderCursor.getInt(1);
                    reminders.add(method + "_" + mins);
                } else {
                    reminders.add("");
                }
                eventsCursor.moveToNext();
            }

        } catch (Exception e) {
            AppLogger.instance.getClass();
        } finally {
            // Each close has its own try, so a failure closing one cursor still lets the other
            // close.
            try {
                if (eventsCursor != null)
                    eventsCursor.close();
            } catch (Exception e) {
                AppLogger.instance.getClass();
            }
            try {
                if (reminderCursor != null)
                    reminderCursor.close();
            } catch (Exception e) {
                AppLogger.instance.getClass();
            }
        }

        return titles;
    }

}
