/*
 * Holds one adaptation set: its id, its group number, its representations and three descriptor
 * lists. DashManifest.filterPeriods builds reduced copies that keep the id, group and descriptors
 * but take a subset of the representations.
 */
package media.dash;

import androidx.media3.common.util.UnstableApi;

import java.util.Collections;
import java.util.List;
import androidx.media3.exoplayer.dash.manifest.Representation;

@UnstableApi
public class AdaptationSet {
    public static final long TIME_UNSET_VALUE = -1;
    public final long id;
    public final int group;
    public final List<Representation> representations;
    public final List<Descriptor> accessibilityDescriptors;
    public final List<Descriptor> essentialDescriptors;
    public final List<Descriptor> supplementalDescriptors;

    public AdaptationSet(long id, int group, List<Representation> representations, List<Descriptor> accessibilityDescriptors, List<Descriptor> essentialDescriptors, List<Descriptor> supplementalDescriptors) {
        this.id = id;
        this.group = group;
        // unmodifiableList returns a read-only view rather than a copy, so later changes to the
        // caller's list still show here; a null list throws NullPointerException.
        this.representations = Collections.unmodifiableList(representations);
        this.accessibilityDescriptors = Collections.unmodifiableList(accessibilityDescriptors);
        this.essentialDescriptors = Collections.unmodifiableList(essentialDescriptors);
        this.supplementalDescriptors = Collections.unmodifiableList(supplementalDescriptors);
    }
}
