/*
 * Wraps an InputStream and reports read progress as a whole percentage to an IntCallback; all
 * three read overrides pass their byte counts to count, and close closes the wrapped stream.
 */
package app.util3;

import java.io.IOException;
import java.io.InputStream;

import androidx.annotation.NonNull;

public class ProgressInputStream extends InputStream {
    public IntCallback callback;
    public long nextNotify;
    public final long notifyStep;
    public long bytesRead;
    public final InputStream source;
    public final long totalBytes;

    @Override
    public int read() throws IOException {
        int read = this.source.read();
        if (read >= 0) count(1);
        return read;
    }

    @Override
    public int read(@NonNull byte[] buffer, int off, int len) throws IOException {
        int read = this.source.read(buffer, off, len);
        if (read > 0) count(read);
        return read;
    }

    public ProgressInputStream(InputStream inputStream, IntCallback intCallback, long totalBytes) {
        this.source = inputStream;
        this.callback = intCallback;
        this.totalBytes = totalBytes;
        // With totalBytes 1000 the step is 40, so reports come about every 4%; below 25 total
        // bytes the step is 0 and every counted read reports.
        this.notifyStep = totalBytes / 25;
        this.nextNotify = 0;
        this.bytesRead = 0;
    }

    @Override
    public int read(@NonNull byte[] buffer) throws IOException {
        int read = this.source.read(buffer);
        // At end of stream read is -1, which is not counted.
        if (read > 0) count(read);
        return read;
    }

    private void count(int read) {
        this.bytesRead += read;
        if (this.bytesRead >= this.nextNotify) {
            // Moves one step per report even when a large read crosses several thresholds, so the
            // next reads may each report again: after 10 then 100 bytes of 1000, nextNotify is 80.
            this.nextNotify += this.notifyStep;
            this.callback.onIntValue(Math.round((((float) this.bytesRead) / ((float) this.totalBytes)) * 100.0f));
        }
    }

    @Override
    public void close() throws IOException {
        this.source.close();
    }
}
