/*
 * Produces the JPEG bytes of a captured image. When the quirk set given to the constructor
 * contains IncorrectJpegMetadataQuirk, the quirk's own i method supplies the bytes; otherwise the
 * code copies a buffer taken from the image.
 */
package app.camera.capture;

import androidx.camera.core.impl.x2_2;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import androidx.annotation.NonNull;

public class IncorrectJpegMetadataFixer {
    public final IncorrectJpegMetadataQuirk incorrectJpegQuirk;

    public IncorrectJpegMetadataFixer(@NonNull x2_2 quirks) {
        incorrectJpegQuirk = quirks.c(IncorrectJpegMetadataQuirk.class);
    }

    @NonNull
    public byte[] getJpegBytes(@NonNull androidx.camera.core.d_2 image) {
        if (incorrectJpegQuirk == null) {
            ByteBuffer buffer = image.u1()[0].h();
            // The copy spans the buffer's whole capacity. Rewinding first sets the position to 0,
            // so get reads from the start; from a later position, get would throw
            // BufferUnderflowException.
            byte[] data = new byte[buffer.capacity()];
            ((Buffer) buffer).rewind();
            buffer.get(data);
            return data;
        }

        return incorrectJpegQuirk.i(image);
    }

    public boolean hasIncorrectMetadata() {
        return incorrectJpegQuirk != null;
    }
}
