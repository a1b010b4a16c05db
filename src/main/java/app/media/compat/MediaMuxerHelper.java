/*
 * Creates a MediaMuxer that writes to an already open FileDescriptor, a constructor that needs
 * Android O (API 26); format picks the output container and any IOException goes to the caller.
 */
package app.media.compat;

import android.media.MediaMuxer;
import android.os.Build;

import java.io.FileDescriptor;
import java.io.IOException;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.O)
public final class MediaMuxerHelper {

    @NonNull
    public static MediaMuxer createMuxer(@NonNull FileDescriptor fileDescriptor,
            int format) throws IOException {
        return new MediaMuxer(fileDescriptor, format);
    }
}
