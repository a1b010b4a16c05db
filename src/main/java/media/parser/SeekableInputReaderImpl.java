/*
 * Feeds MediaParser from a media3 DataReader: open sets the source and its length and clears any
 * pending seek, read forwards to that source and advances position by the count returned, and
 * seekToPosition only stores the requested offset. consumePendingSeek hands that offset out once
 * and resets it to -1; setPosition and read are the only methods that change position.
 */
package media.parser;

import android.media.MediaParser;

import androidx.annotation.Keep;
import androidx.media3.common.util.Assertions;

import java.io.IOException;

import androidx.media3.common.DataReader;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@Keep
@RequiresApi(30)
public final class SeekableInputReaderImpl implements MediaParser.SeekableInputReader {
   @Nullable
   public DataReader reader;

   public long position;

   public long length;

   /**
    * Holds 0, not -1, until open or consumePendingSeek first runs.
    */
   public long pendingSeek;

   public SeekableInputReaderImpl() {}

   // The argument is not used.
   public SeekableInputReaderImpl(int ignored) {}

   public long consumePendingSeek() {
      long pending = pendingSeek;
      pendingSeek = -1L;
      return pending;
   }

   public void setPosition(long position) {
      this.position = position;
   }

   public void open(DataReader reader, long length) {
      this.reader = reader;
      this.length = length;
      pendingSeek = -1L;
   }

   public long getLength() {
      return length;
   }

   public long getPosition() {
      return position;
   }

   @Override
   public int read(byte[] buffer, int offset, int size) throws IOException {
      DataReader localReader = reader;
      Assertions.checkNotNull(localReader);

      // forward read
      int bytesRead = localReader.read(buffer, offset, size);

      // increment position by bytes read
      position += bytesRead;
      return bytesRead;
   }

   public void seekToPosition(long offset) {
      pendingSeek = offset;
   }
}
