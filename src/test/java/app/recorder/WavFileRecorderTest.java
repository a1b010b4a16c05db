/*
 * Checks the 44-byte RIFF/WAVE header the recorder writes, and that the data following it has
 * exactly the length read. The first test stops a recorder that was never started, so the header
 * records zero data bytes. The second test feeds three 100-byte reads through Robolectric's audio
 * record shadow and checks the data size. The shadow's source is global, so the second test clears
 * it in finally.
 */
package app.recorder;

import static org.junit.Assert.assertEquals;

import app.res3.VoiceMsgConfig;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

/** A WAV recording's header is written little-endian, with its sizes filled in when it stops. */
@RunWith(RobolectricTestRunner.class)
public class WavFileRecorderTest {
    @Test
    public void headerOfAStoppedRecording() throws Exception {
        VoiceMsgConfig config = new VoiceMsgConfig();
        config.setAudioFormat(VoiceMsgConfig.AudioFormat.WAV);
        config.setSamplingRate(16000);
        config.setChannels(1);
        File file = File.createTempFile("voice", ".wav");
        WavFileRecorder recorder = new WavFileRecorder(config);
        recorder.setSourceFile(file);
        // stop() without start() still writes a complete header.
        recorder.stop();

        ByteBuffer wav = ByteBuffer.wrap(Files.readAllBytes(file.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(44, wav.limit());
        assertEquals("RIFF", new String(wav.array(), 0, 4, "US-ASCII"));
        // The RIFF size is the file length minus 8, which is 44 − 8 = 36 with no data.
        assertEquals(36, wav.getInt(4));
        assertEquals("WAVEfmt ", new String(wav.array(), 8, 8, "US-ASCII"));
        // A format chunk size of 16 and a format code of 1 mark plain PCM, followed by one
        // channel.
        assertEquals(16, wav.getInt(16));
        assertEquals(1, wav.getShort(20));
        assertEquals(1, wav.getShort(22));
        assertEquals(16000, wav.getInt(24));
        // The byte rate is rate × channels × bits / 8 = 16000 × 1 × 16 / 8 = 32000, and the block
        // align is 1 × 16 / 8 = 2.
        assertEquals(32000, wav.getInt(28));
        assertEquals(2, wav.getShort(32));
        assertEquals(16, wav.getShort(34));
        assertEquals("data", new String(wav.array(), 36, 4, "US-ASCII"));
        // The data chunk size is zero because nothing was recorded.
        assertEquals(0, wav.getInt(40));
    }

    /** Reads that fill only part of the buffer, as a device's usually do: the file holds just the bytes read. */
    @Test
    public void shortReadsAreWrittenAsRead() throws Exception {
        AtomicInteger reads = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // After three reads the source returns 0, so no more than 300 bytes are produced.
                if (reads.get() >= 3) return 0;
                // Only 100 bytes are filled whatever size is requested, so each read is short.
                java.util.Arrays.fill(data, offset, offset + 100, (byte) 7);
                reads.incrementAndGet();
                return 100;
            }
        });
        try {
            VoiceMsgConfig config = new VoiceMsgConfig();
            config.setAudioFormat(VoiceMsgConfig.AudioFormat.WAV);
            // A one-minute maximum, far longer than the wait below.
            config.setMaxVoiceMsgDuration(60_000);
            File file = File.createTempFile("voice", ".wav");
            WavFileRecorder recorder = new WavFileRecorder(config);
            recorder.setSourceFile(file);
            recorder.start();
            // Waits up to about two seconds, 100 × 20 ms, for the three reads to happen.
            for (int i = 0; i < 100 && reads.get() < 3; i++) Thread.sleep(20);
            recorder.stop();

            byte[] wav = Files.readAllBytes(file.toPath());
            // Three reads of 100 bytes give a data size of 300 and a file of 44 + 300 = 344 bytes,
            // so only the bytes actually read were written.
            assertEquals(300, ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN).getInt(40));
            assertEquals(344, wav.length);
        } finally {
            ShadowAudioRecord.clearSource();
        }
    }
}
