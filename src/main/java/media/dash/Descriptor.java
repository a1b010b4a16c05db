/*
 * Value object for a descriptor's scheme URI, optional value and optional id, with equality and
 * hashing over all three.
 */
package media.dash;

import androidx.annotation.Nullable;
import androidx.media3.common.util.UnstableApi;

import java.util.Objects;

@UnstableApi
public final class Descriptor {
    @Nullable
    public final String id;
    public final String schemeIdUri;
    @Nullable
    public final String value;

    public Descriptor(String schemeIdUri, @Nullable String value, @Nullable String id) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.id = id;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Descriptor.class != obj.getClass()) {
            return false;
        }
        Descriptor descriptor = (Descriptor) obj;
        // Objects.equals treats two nulls as equal for the value and the id.
        return Objects.equals(this.schemeIdUri, descriptor.schemeIdUri) && Objects.equals(this.value, descriptor.value) && Objects.equals(this.id, descriptor.id);
    }

    @Override
    public int hashCode() {
        // Each field is folded as h * 31 + fieldHash, with null counting as 0, giving (schemeHash
        // * 31 + valueHash) * 31 + idHash; equal descriptors therefore hash equally.
        int hashCode = this.schemeIdUri.hashCode() * 31;
        String value = this.value;
        int hashCode2 = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        String id = this.id;
        return hashCode2 + (id != null ? id.hashCode() : 0);
    }
}
