package app.camera.capture;

import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

public class JpegTrimmer {
    public final LargeJpegImageQuirk largeJpegQuirk =
            devicequirks.QuirkLookup.get(LargeJpegImageQuirk.class);

    /**
     * Walks the JPEG data segments up to the start-of-scan segment (FF DA) and returns the index
     * just after the following end-of-image marker (FF D9), or -1 if none is found.
     */
    @VisibleForTesting
    public static int findEndOfImage(@NonNull byte[] data) {
        // 1. Find first data segment (skip 0xFF 0xD8)
        int index = 2;
        // 2. Find data segments until we find the start-of-scan segment
        while (index + 4 <= data.length) {
            // Each pass needs four bytes: the FF marker, the type and a two-byte length; a shorter
            // tail ends the walk with -1.
            byte b0 = data[index++]; // 0xFF
            if (b0 != (byte) 0xFF) {
                // malformed JPEG (we're confused)
                break;
            }
            // The length counts its own two bytes but not the marker, so FF E0 00 10 skips 14 more
            // bytes to the next marker.
            byte b1 = data[index++]; // data segment type

            // Read 2-byte length in big endian
            int dataSegmentLength = ((data[index++] & 0xFF) << 8) | (data[index++] & 0xFF);

            // Start of scan found, search for FFD9 (EOI) beginning at the segment's length field
            if ((b0 == (byte) 0xFF) && (b1 == (byte) 0xDA)) {
                // Stepping back by 2 lands on the length field, so the FF D9 scan covers the whole
                // scan segment.
                int eoiIndex = index - 2;
                while (eoiIndex + 2 <= data.length) {
                    // Returns at the first FF D9 after start-of-scan; any bytes after it are left
                    // out of the length.
                    if ((data[eoiIndex] == (byte) 0xFF) && (data[eoiIndex + 1] == (byte) 0xD9)) {
                        // Return the end of the JPEG EOI segment (FF D9).
                        return eoiIndex + 2;
                    }
                    eoiIndex++;
                }
                return -1;
            }

            // Skip this data segment
            index += dataSegmentLength - 2;
        }

        // Cannot find a complete JPEG image in the data, return -1.
        return -1;
    }

    /**
     * Returns the length of the trimmed valid JPEG byte array.
     *
     * @param data the JPEG data.
     */
    public int getDataLength(@NonNull byte[] data) {
        // Trimming happens only when the quirk is present and j accepts the data; with no end
        // marker the full length stands.
        if (largeJpegQuirk != null && largeJpegQuirk.j(data)) {
            int dataEndIndex = findEndOfImage(data);
            if (dataEndIndex != -1) {
                return dataEndIndex;
            }
        }
        return data.length;
    }
}
