/*
 * Declares no members, so a class can implement it without adding any methods.
 */
package app.meeting4;

public interface MeetingListener {
}
