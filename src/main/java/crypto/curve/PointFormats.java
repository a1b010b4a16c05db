package crypto.curve;

import java.util.List;

import kotlin.collections.CollectionsKt;

import annotations.NonNull;

public final class PointFormats
{
    /**
     * Lists every PointFormat in declaration order; each call returns the same list.
     */
    @NonNull public static final List<PointFormat> formats = CollectionsKt.listOf(new PointFormat[]{PointFormat.UNCOMPRESSED, PointFormat.ANSIX962_COMPRESSED_PRIME, PointFormat.ANSIX962_COMPRESSED_CHAR2});
    @NonNull public static final List<PointFormat> getFormats() {
        return formats;
    }
}
