package app.chat.attach;

import android.media.MediaScannerConnection;
import android.net.Uri;

/** Media scan listener that ignores the scan result. */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    /**
     * Both constructors leave the listener without state.
     */
    public MediaScanListener() {
    }

    @Override
    public final void onScanCompleted(String s, Uri uri) {
    }

    public MediaScanListener(int ignored) {
    }
}
