/*
 * Joins prefix, the member's toString text and suffix; a null member appends "null", and a null
 * prefix throws NullPointerException.
 */
package app.autojoin;

import meeting.MeetingMember;

public final class StringUtils {
    public static String concat(String prefix, MeetingMember member, String suffix) {
        return new StringBuilder(prefix).append(member).append(suffix).toString();
    }
}
