/*
 * Orders AudioSourceType.Entry values by delegating to that type's static compare; neither
 * constructor keeps any state.
 */
package ordering;

import java.util.Comparator;

public final class CueComparator implements Comparator<AudioSourceType.Entry> {
    public CueComparator() {}

    @Override
    public final int compare(AudioSourceType.Entry entry, AudioSourceType.Entry entry2) {
        return AudioSourceType.Entry.compare(entry, entry2);
    }

    public CueComparator(int i) {}
}
