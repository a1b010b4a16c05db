/*
 * A byte range, given by start and length, within a resource named by a reference URI that is
 * resolved against a base URI on demand. attemptMerge joins two touching ranges of the same
 * resolved resource. equals and hashCode use start, length and the unresolved reference, and the
 * hash is computed once and cached.
 */
package media.dash;

import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.common.util.UriUtil;

@UnstableApi
public final class RangedUri {
    public final long length;
    public final long start;
    /**
     * 0 means the hash is not yet computed, so a range whose hash really is 0 is recomputed on
     * each call.
     */
    public int cachedHashCode;
    public final String referenceUri;

    public RangedUri(@Nullable String referenceUri, long start, long length) {
        // A null reference is stored as an empty string, so equals, hashCode and resolution never
        // see null.
        this.referenceUri = referenceUri == null ? "" : referenceUri;
        this.start = start;
        this.length = length;
    }

    // Merges two adjacent ranges that resolve to the same URI.
    @Nullable
    public RangedUri attemptMerge(@Nullable RangedUri other, String baseUri) {
        // Example: this (start 0, length 100) and other (start 100, length 50) give (0, 150), and
        // swapped roles reach the same result through the second branch. A length of -1 has no
        // known end, so such a range cannot come first, and if the later range has it the merged
        // length is -1.
        String resolvedUri = UriUtil.resolve(baseUri, this.referenceUri);
        if (other != null) {
            if (!resolvedUri.equals(UriUtil.resolve(baseUri, other.referenceUri))) {
                return null;
            }
            long length = this.length;
            if (length != -1 && this.start + length == other.start) {
                long otherLength = other.length;
                // The merged range stores the resolved URI as its reference, not this range's
                // reference.
                return new RangedUri(resolvedUri, this.start, otherLength != -1 ? length + otherLength : -1L);
            }
            long otherLength = other.length;
            if (otherLength != -1 && other.start + otherLength == this.start) {
                long mergedLength = length != -1 ? otherLength + length : -1L;
                return new RangedUri(resolvedUri, other.start, mergedLength);
            }
        }
        return null;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RangedUri rangedUri = (RangedUri) obj;
        return this.start == rangedUri.start && this.length == rangedUri.length && this.referenceUri.equals(rangedUri.referenceUri);
    }

    @Override
    public int hashCode() {
        if (this.cachedHashCode == 0) {
            // The long start and length are truncated to int before folding, so ranges that differ
            // only in their high bits can share a hash.
            this.cachedHashCode = ((((527 + ((int) this.start)) * 31) + ((int) this.length)) * 31) + this.referenceUri.hashCode();
        }
        return this.cachedHashCode;
    }

    public Uri resolveUri(String baseUri) {
        return UriUtil.resolveToUri(baseUri, this.referenceUri);
    }

    public String resolveUriString(String baseUri) {
        return UriUtil.resolve(baseUri, this.referenceUri);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("RangedUri(referenceUri=");
        builder.append(this.referenceUri);
        builder.append(", start=");
        builder.append(this.start);
        builder.append(", length=");
        builder.append(this.length);
        builder.append(")");
        return builder.toString();
    }
}
