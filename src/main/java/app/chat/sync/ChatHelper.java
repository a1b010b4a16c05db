/*
 * Static helpers for text cleanup and HTML entity escaping, lenient conversion of arbitrary
 * objects to numbers, booleans and strings, per-user values read from the SharedPreferences that
 * UserSessionStore returns for the user's zuid, contact name and photo lookups, auth header
 * building, and soft keyboard control. The methods keep no state of their own; resolveDisplayName
 * shares the ChatState.chatNameMap cache and the chatPhotoMap marker map with any other code that
 * uses them. The lookup methods close their cursors in finally blocks and turn exceptions into a
 * fallback or null instead of throwing.
 */
package app.chat.sync;

import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.account.ChatApplication;
import app.account.CliqUser;
import app.chat.ChatState;
import app.chatsdk.AppLogger;

import com.zoho.chat.provider.ChatDbWriter;

import strings.StringUtils;

import kotlin.text.StringsKt;

public class ChatHelper {
    /**
     * Strips leading and trailing newline characters from the builder in place and returns that
     * same builder. The counts come from a String copy and are then applied to the builder: for
     * "\n\nhi\n", start is 2 and end is 1, the first delete leaves "hi\n", and the second removes
     * index 2 to 3, giving "hi". A text made only of newlines is counted entirely as leading, so
     * end stays 0 and the result is empty.
     */
    public static SpannableStringBuilder trimNewlines(SpannableStringBuilder text) {
        String s = text.toString();
        int start = 0;
        int end = 0;
        while (s.length() > 0 && s.startsWith("\n")) {
            s = s.substring(1);
            start++;
        }
        while (s.length() > 0 && s.endsWith("\n")) {
            s = StringsKt.dropLast(s, 1);
            end++;
        }
        // text.length() is read after the first delete, so the trailing range is measured on the
        // builder that has already been shortened.
        return text.delete(0, start).delete(text.length() - end, text.length());
    }

    /**
     * Decodes a fixed set of entities, one full pass each, and returns null for null. &amp; is
     * decoded after the other named entities, so an escaped entity such as "&amp;lt;" ends as
     * "&lt;" rather than "<".
     */
    public static String unescapeHtml(String text) {
        if (text == null) {
            return text;
        }
        return text.replaceAll("&lt;", "<")
                .replaceAll("&gt;", ">")
                .replaceAll("&quot;", "\"")
                .replaceAll("&apos;", "'")
                .replaceAll("&amp;", "&")
                .replaceAll("&#39;", "'");
    }

    /**
     * Escapes &, <, >, double quotes and single quotes, and returns null for null. The ampersand
     * goes first so the ampersands added by later replacements are not escaped again: "<" becomes
     * "&lt;", not "&amp;lt;".
     */
    public static String escapeHtml(String text) {
        if (text == null) {
            return text;
        }
        return text.replaceAll("&", "&amp;")
                .replaceAll("<", "&lt;")
                .replaceAll(">", "&gt;")
                .replaceAll("\"", "&quot;")
                .replaceAll("'", "&apos;");
    }

    /**
     * Reads the stored "authtoken" entry for the user's zuid, or null when none is stored.
     */
    public static String getAuthToken(CliqUser user) {
        return UserSessionStore.getMeetingPrefsCurrent(user.getZuid()).getString("authtoken", null);
    }

    /**
     * Converts through the value's string form, so only text equal to "true", ignoring case, gives
     * true. A null value becomes "null" and gives false.
     */
    public static boolean toBoolean(Object value) {
        try {
            return Boolean.parseBoolean("" + value);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reads DNAME from the zohocontact table for the given zuid and returns the first row's value,
     * which may itself be null. When no row matches, or on any exception, it returns fallback. A
     * null zuid is sent to the query as the string "null".
     */
    public static String getContactDisplayName(CliqUser user, String zuid, String fallback) {
        Cursor cursor = null;
        try {
            cursor = ChatDbWriter.INSTANCE.executeQuery(user, "zohocontact",
                    new String[]{"DNAME"}, "ZUID=?",
                    new String[]{String.valueOf(zuid)},
                    null, null, null, null);

            if (cursor.moveToNext()) {
                return cursor.getString(cursor.getColumnIndex("DNAME"));
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return fallback;
    }

    /**
     * Returns the contact's photo URI, the Contacts content URI plus the id and the photo
     * directory, but only when the contact has at least one Photo data row. Otherwise, or on any
     * exception, it returns null.
     */
    public static Uri getContactPhotoUri(long contactId) {
        Cursor cursor = null;
        try {
            // The id is a long, so concatenating it into the selection adds only numeric text, and
            // the MIME type is quoted as an SQL string literal.
            String where = ContactsContract.Data.CONTACT_ID + "=" + contactId
                    + " AND " + ContactsContract.Data.MIMETYPE + "='"
                    + ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE + "'";
            cursor = ChatApplication.getAppContext().getContentResolver()
                    .query(ContactsContract.Data.CONTENT_URI, null, where, null, null);
            if (cursor.moveToFirst()) {
                Uri contactUri = ContentUris.withAppendedId(
                        ContactsContract.Contacts.CONTENT_URI, contactId);
                return Uri.withAppendedPath(contactUri,
                        ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);
            }
        } catch (Exception e) {
            AppLogger.logger.getClass();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Reads the stored "name" entry from the preferences for the user's zuid, or null when it is
     * absent.
     */
    public static String getUserName(Context context, CliqUser user) {
        return UserSessionStore.getMeetingPrefsForUser(context, user.getZuid()).getString("name", null);
    }

    public static String getCurrentUserName(CliqUser currentUser) {
        return getUserName(ChatApplication.getAppContext(), currentUser);
    }

    /**
     * Same as resolveDisplayName with a null fallback.
     */
    public static String getDisplayName(CliqUser user, String zuid) {
        return resolveDisplayName(user, zuid, null);
    }

    /**
     * Returns the cached name for zuid, or loads it once from zohocontact into
     * ChatState.chatNameMap. A null zuid returns fallback straight away. If a lookup for the same
     * zuid is already marked as in progress, the call returns fallback without querying.
     */
    public static String resolveDisplayName(CliqUser user, String zuid, String fallback) {
        if (zuid == null) {
            return fallback;
        }
        Cursor cursor = null;
        try {
            if (ChatState.chatNameMap.containsKey(zuid)) {
                return ChatState.chatNameMap.get(zuid);
            }
            // The second map marks a lookup for this zuid as already in progress
            if (!ChatState.chatPhotoMap.containsKey(zuid)) {
                ChatState.chatPhotoMap.put(zuid, zuid);
                cursor = ChatDbWriter.INSTANCE.executeQuery(user, "zohocontact",
                        new String[]{"DNAME"}, "ZUID=?",
                        new String[]{zuid}, null, null, null, null);
                // When a row exists, fallback is replaced by DNAME even if that value is null.
                // Only a non-null name is cached, so a null name is looked up again on the next
                // call.
                if (cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndex("DNAME"));
                    if (name != null) {
                        ChatState.chatNameMap.put(zuid, name);
                    }
                    fallback = name;
                }
                // Clearing the marker lets later calls query again when no name was found.
                ChatState.chatPhotoMap.remove(zuid);
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
            // The marker is also removed on failure, so this zuid is not blocked from later
            // lookups.
            ChatState.chatPhotoMap.remove(zuid);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return fallback;
    }

    /**
     * Parses the value's string form: "2.5" gives 2.5, while null, "abc" or any other parse
     * failure gives 0.0.
     */
    public static double toDouble(Object value) {
        try {
            return Double.parseDouble("" + value);
        } catch (Exception e) {
            return 0.0;
        }
    }

    /**
     * Reads the stored "email" entry for the user's zuid, or null when it is absent.
     */
    public static String getUserEmail(Context context, CliqUser user) {
        return UserSessionStore.getMeetingPrefsForUser(context, user.getZuid()).getString("email", null);
    }

    public static String getCurrentUserEmail(CliqUser currentUser) {
        return getUserEmail(ChatApplication.getAppContext(), currentUser);
    }

    /**
     * Parses the string form as a decimal int. A failure gives 0, including null, text such as
     * "3.0", and numbers outside the int range.
     */
    public static Integer toInteger(Object value) {
        try {
            return Integer.parseInt("" + value);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns the stored "hsyncttime" minus one, so 1000 gives 999; a missing, zero or negative
     * value gives 0.
     */
    public static long getLastSyncTime(CliqUser user) {
        long time = UserSessionStore.getMeetingPrefsCurrent(user.getZuid()).getLong("hsyncttime", 0L);
        if (time > 0) {
            return time - 1;
        }
        return 0L;
    }

    /**
     * Parses a long the same way toInteger parses an int: "42" gives 42, while null or "4.2" gives
     * 0.
     */
    public static long toLong(Object value) {
        try {
            return Long.parseLong("" + value);
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * Prefixes the token with the OAuth scheme used in Authorization header values.
     */
    public static String buildAuthHeader(String token) {
        return StringUtils.concat("Zoho-oauthtoken ", token);
    }

    /**
     * Builds the same header value with a token from SsoTokenManager. A null token would be
     * appended as the text "null".
     */
    public static String getAuthorizationHeader(CliqUser user) {
        return "Zoho-oauthtoken " + SsoTokenManager.fetchOrReportTokenError(user);
    }

    /**
     * Reads the stored "orgid" entry for the user's zuid, or null when it is absent.
     */
    public static String getOrgId(CliqUser user) {
        return UserSessionStore.getMeetingPrefsCurrent(user.getZuid()).getString("orgid", null);
    }

    public static String getSid(CliqUser user) {
        return UserSessionStore.getMeetingPrefsCurrent(user.getZuid()).getString("sid", null);
    }

    public static String toStringOrEmpty(Object value) {
        return toStringOrDefault(value, "");
    }

    /**
     * A non-null value becomes its string form, so an empty string stays empty; only null gives
     * defaultValue.
     */
    public static String toStringOrDefault(Object value, String defaultValue) {
        return value != null ? "" + value : defaultValue;
    }

    /**
     * Returns the stored "wmsid" value, or null when the preferences are null, the key is absent,
     * or reading throws.
     */
    public static String getWmsId(CliqUser user) {
        try {
            SharedPreferences prefs = UserSessionStore.getMeetingPrefsCurrent(user.getZuid());
            if (prefs != null) {
                return prefs.getString("wmsid", null);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Hides the soft keyboard for the window the view is attached to. A null view does nothing,
     * and failures are swallowed.
     */
    public static void hideKeyboard(View view) {
        if (view != null) {
            try {
                InputMethodManager imm = (InputMethodManager)
                        ChatApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            } catch (Exception e) {
                AppLogger.logger.getClass();
            }
        }
    }

    /**
     * This flag is false until it has been stored as true in the user's preferences.
     */
    public static boolean isMobileNumberDownloadCompleted(CliqUser user) {
        return UserSessionStore.getMeetingPrefsCurrent(user.getZuid()).getBoolean("isMobileNumberDownloadCompleted", false);
    }

    public static boolean isUdDownloadCompleted(CliqUser user) {
        return UserSessionStore.getMeetingPrefsCurrent(user.getZuid()).getBoolean("isudDownloadCompleted", false);
    }

    /**
     * Shows the soft keyboard through the application context's input method service and swallows
     * any failure.
     */
    public static void showKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager)
                    ChatApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED asks the input method to show the keyboard; showing happens regardless of
            // which view has focus.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } catch (Exception e) {
            AppLogger.logger.getClass();
        }
    }
}
