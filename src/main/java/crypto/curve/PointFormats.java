/*
 * Exposes one shared list of all three point formats in declaration order, both through a public
 * field and through a getter that returns that same object.
 */
package crypto.curve;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class PointFormats
{
    @NotNull public static final List<PointFormat> formats = CollectionsKt.listOf(new PointFormat[]{PointFormat.UNCOMPRESSED, PointFormat.ANSIX962_COMPRESSED_PRIME, PointFormat.ANSIX962_COMPRESSED_CHAR2});
    @NotNull public static final List<PointFormat> getFormats() {
        return formats;
    }
}
