/*
 * Orders org group names by casting both arguments to String and passing them to
 * ChatUtils.compareNames.
 */
package app.chat.sync;

import java.util.Comparator;

public final class OrgGroupNameComparator implements Comparator {
    public OrgGroupNameComparator() {}

    @Override
    public final int compare(Object first, Object second) {
        return ChatUtils.compareNames((String) first, (String) second);
    }

    public OrgGroupNameComparator(int ignored) {}
}
