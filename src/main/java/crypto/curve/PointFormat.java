/*
 * Enumerates three point formats, each carrying a one-byte code from 0 to 2 in declaration order;
 * getEntries returns an entries list built once from values().
 */
package crypto.curve;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PointFormat
{
    UNCOMPRESSED((byte)0),

    ANSIX962_COMPRESSED_PRIME((byte)1),

    ANSIX962_COMPRESSED_CHAR2((byte)2);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final byte code;

    PointFormat(byte code) {
        this.code = code;
    }

    @NotNull
    public static EnumEntries<PointFormat> getEntries() {
        return $ENTRIES;
    }

    public final byte getCode() {
        return code;
    }
}
