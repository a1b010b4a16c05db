/*
 * Lets callers read a count of boolean flags and test one flag by index.
 */
package app.meeting.util;

public interface IndexedFlagProvider {
    int getSize();

    boolean isEnabledAt(int index);
}
