package app.recorder

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import app.files.consume
import app.files.ignoreError
import app.res3.VoiceMsgConfig
import java.io.File
import java.io.RandomAccessFile

/**
 * Utility class to record *.WAV files.
 */
class WavFileRecorder(private val voiceMsgConfig: VoiceMsgConfig) : MediaPlayer2 {

    /**
     * Specifies whether audio recording is in progress or not
     */
    @Volatile private var recording = false
    /**
     * Specifies whether audio recording is paused or not
     */
    @Volatile private var paused = false
    /**
     * Holds the start timestamp of audio recording
     */
    private var startTime: Long = 0
    /**
     * Recording time accumulated up to the last pause
     */
    private var elapsedTime: Long = 0
    /**
     * Sample Rate of the recording.
     */
    private var sampleRate: Int = 0
    /**
     * Size of the data being written to output file.
     */
    private var dataBytes: Int = 0
    /**
     * Buffer for raw audio data read from the recorder
     */
    lateinit private var buffer: ByteArray
    /**
     * Wav output file used to store recording data.
     */
    lateinit private var randomAccessFileHandle: RandomAccessFile
    /**
     * Audio Recorder API which handles the recording
     */
    lateinit private var audioRecord: AudioRecord
    /**
     * Holds the event listener
     */
    private var listener: MediaPlayer2.PlayerListener? = null
    override fun setListener(pl: MediaPlayer2.PlayerListener?) { listener = pl }
    override fun getListener(): MediaPlayer2.PlayerListener? = listener
    /**
     * Used for synchronization
     */
    val lock = Object()
    /**
     * Size of raw audio buffer
     */
    private var bufferSize = 4096 //default
    /**
     * Thread which writes recorded audio data to output file.
     */
    val writerThread = object: Thread("WavFileWriter") {
        // Loops until stop clears recording, or returns early once a size or duration limit is
        // hit.
        override fun run() {
            try {
                while (recording) {
                    val bytesRead = audioRecord.read(buffer, 0, bufferSize)
                    // While paused the thread blocks here until prepare or stop calls notifyAll;
                    // the chunk read before the wait is still written afterwards.
                    synchronized(lock) { while (paused && recording) lock.wait() }
                    if (bytesRead > 0) {
                        // Stops before the write that would reach the limit, so the data never
                        // grows past maxRecordableFileSize.
                        if ((dataBytes + bytesRead) >= voiceMsgConfig.maxRecordableFileSize) {
                            listener?.onEvent(MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED)
                            return
                        }

                        // Adding the time banked before the last pause gives total recorded time,
                        // e.g. 3000 ms banked plus 2000 ms since resume gives 5000.
                        val duration = (System.currentTimeMillis() + elapsedTime) - startTime
                        if (duration < voiceMsgConfig.maxVoiceMsgDuration) {
                            // Writes only the bytes read, the count dataBytes adds.
                            randomAccessFileHandle.write(buffer, 0, bytesRead)
                            dataBytes += bytesRead
                        } else { // Max call duration exceeded.
                            listener?.onEvent(MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED)
                            return
                        }
                    }
                }
                // Reached only when stop clears recording; a limit hit returns earlier without
                // this.
                consume("WavFileWriterThread Stopped")
            } catch (e: Exception) {
                ignoreError(e)
            }
        }
    }
    /**
     * Audio format used by the output recording.
     */
    override fun getFormat(): VoiceMsgConfig = voiceMsgConfig

    /**
     * Writes data to output file specifying the meta-data
     * @param file Output file for recording
     * @param channels Specifies number of channels.
     * @param bitDepth Specifies number of bits in each channel
     * @return TRUE, if data was written successful. FALSE, if failed.
     */
    private fun writeWavHeader(file: File, channels: Int, bitDepth: Int): Boolean {
        try {
            // A file is only created when the recorder initialised, so a failed init leaves no
            // file open.
            if (audioRecord.state != AudioRecord.STATE_INITIALIZED) return false
            randomAccessFileHandle = RandomAccessFile(file.absolutePath, "rw")
            randomAccessFileHandle.writeBytes("RIFF") // Chunk ID
            // Placeholder; stop seeks back and fills in the real size.
            randomAccessFileHandle.writeInt(0)         // Chunk Size
            randomAccessFileHandle.writeBytes("WAVE")

            // -- Format Chunk Starts --
            randomAccessFileHandle.writeBytes("fmt ")
            randomAccessFileHandle.writeInt(reverseInt(16)) // Format Chunk Size (Chunk Data Size after this metadata)
            randomAccessFileHandle.writeShort(reverseShort(1))  // Format code (PCM)
            /* Values are byte-reversed because RandomAccessFile writes big-endian while WAV stores little-endian */
            randomAccessFileHandle.writeShort(reverseShort(channels)) // Num of channels
            randomAccessFileHandle.writeInt(reverseInt(sampleRate)) // Sample rate
            // Example: 16000 Hz, 1 channel, 16 bits gives 32000 bytes per second.
            randomAccessFileHandle.writeInt(reverseInt(sampleRate * channels * bitDepth / 8)) // Byte Rate = SampleRate * NumChannels * BitsPerSample / 8
            randomAccessFileHandle.writeShort(reverseShort((channels * bitDepth / 8))) // Block Align = 	NumChannels * BitsPerSample / 8
            randomAccessFileHandle.writeShort(reverseShort(bitDepth)) // Bits Per Sample

            // -- Format Chunk Ends --

            randomAccessFileHandle.writeBytes("data")
            // Data size placeholder at offset 40, patched in stop.
            randomAccessFileHandle.writeInt(0)
            // Allocated after bufferSize is settled in initRecorder so reads fit exactly.
            buffer = ByteArray(bufferSize)
            return true
        } catch (e: Exception) {
            ignoreError(e)
        }
        return false
    }

    /**
     * Initializes Audio Recorder
     * @param audioSource As per AudioRecord API @AudioSource
     * @param sampleRate As per AudioRecord API @sampleRate
     * @param channelConfig As per AudioRecord API @AudioChannelConfig
     * @param audioFormat As per AudioRecord @AudioEncoding
     * @return TRUE, if initialized. FALSE, if failed.
     */
    private fun initRecorder(audioSource: Int, sampleRate: Int, channelConfig: Int, audioFormat: Int): Boolean {
        recording = false
        /* Initialize Buffer Size */
        try {
            this.sampleRate = sampleRate
            // getMinBufferSize returns a negative error code for unsupported parameters, which the
            // AudioRecord constructor then rejects.
            bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat)
            // Rounded up to a power of two, e.g. 3528 becomes 4096.
            bufferSize = nextPowerOfTwo(bufferSize)
            consume("BufferSize - $bufferSize")

            /* Create audio recorder */
            audioRecord = AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, bufferSize)
            return audioRecord.state == AudioRecord.STATE_INITIALIZED
        } catch (e: Exception) {
            ignoreError(e)
        }
        return false
    }

    /**
     * Returns next power of two number for the provided number.
     * @param number Number whose next power of two number is calculated.
     * @return Next power of two size in bytes.
     */
    private fun nextPowerOfTwo(number: Int): Int {
        var n = number
        // Decrementing first makes an exact power map to itself, e.g. 4096 stays 4096.
        n--
        n = n or (n ushr 1)
        n = n or (n ushr 2)
        n = n or (n ushr 4)
        n = n or (n ushr 8)
        // After these shifts every bit below the highest set bit is 1, so adding 1 gives the next
        // power.
        n = n or (n ushr 16)
        n++
        return n
    }

    override fun prepare() {
        // Acts as resume: only a stopped recorder is restarted, and startTime resets so
        // elapsedTime holds the time before the pause.
        if (audioRecord.recordingState == AudioRecord.RECORDSTATE_STOPPED) {
            audioRecord.startRecording()
            paused = false
            // Wakes the writer thread waiting in its paused branch.
            synchronized(lock) { lock.notifyAll() } // Wake the writer thread.
            startTime = System.currentTimeMillis()
            consume(startTime.toString())
        }
    }

    /**
     * Sets the Audio Source for the media recorder
     * @param file Wave File that stores the Audio data.
     */
    override fun setSourceFile(file: File) {
        /* Audio Recording Parameters */
        val channels = voiceMsgConfig.channels
        val channelConfig: Int = if (channels == 1) AudioFormat.CHANNEL_IN_MONO else AudioFormat.CHANNEL_IN_STEREO
        when(voiceMsgConfig.audioFormat) {
            VoiceMsgConfig.AudioFormat.WAV -> {
                // The recorder always captures 16-bit PCM; this value only goes into the header.
                val bitDepth = 16 // Always 16 bits for PCM
                initRecorder(voiceMsgConfig.audioSource, voiceMsgConfig.samplingRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT)

                /* Write Metadata to the file */
                writeWavHeader(file, channels, bitDepth)
            }
            else -> TODO()
        }
    }

    override fun pause() {
        if (audioRecord.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.stop()
            paused = true
            // Banks the time recorded since the last start or resume.
            elapsedTime += (System.currentTimeMillis() - startTime)
            consume(startTime.toString())
        }
    }

    /**
     * Stops the audio recording and releases all Audio Recording Resources.
     */
    override fun release() {
        try {
            // A still running or paused recording goes through stop so the header sizes are
            // written before closing.
            if (recording)
                stop()
            else if (audioRecord.state == AudioRecord.STATE_INITIALIZED)
                randomAccessFileHandle.close()
            audioRecord.release()
        } catch (e: Exception) {
            ignoreError(e)
        }
    }

    override fun start() {
        /* Write Audio Data to the file */
        dataBytes = 0
        // The recorder must be running before the writer thread starts reading.
        audioRecord.startRecording()
        recording = true
        // A Thread can start only once, so start is not repeatable on the same instance.
        writerThread.start()
        startTime = System.currentTimeMillis()
        consume("Max - ${voiceMsgConfig.maxVoiceMsgDuration}, Start $startTime")
    }

    override fun stop() {
        recording = false // Stop the WriteThread
        synchronized(lock) { lock.notifyAll() }
        if (audioRecord.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.setRecordPositionUpdateListener(null)
            audioRecord.stop()
        }
        if (Thread.currentThread() !== writerThread) writerThread.join()
        randomAccessFileHandle.seek(4) // Write size to RIFF header
        // The RIFF size counts everything after the first 8 bytes: 36 header bytes plus the data.
        randomAccessFileHandle.writeInt(reverseInt(dataBytes + 36))

        // Offset 40 is the data chunk size field, right after the "data" tag at 36.
        randomAccessFileHandle.seek(40) // Write size to Subchunk2Size field
        randomAccessFileHandle.writeInt(reverseInt(dataBytes))

        // Audio properties have been written, file is ready for use.
        randomAccessFileHandle.close() // Remember to close the file stream when work done.
    }

    /**
     * Compute the reverse byte order of a signed integer.
     * @return the input in the little-endian order of the .wav file format.
     */
    private fun reverseInt(i: Int): Int {
        // RandomAccessFile writes big-endian, so swapping bytes yields the little-endian WAV
        // order.
        return Integer.reverseBytes(i)
    }

    /**
     * Compute the reverse byte order of the input taken as a short.
     * @return the input in the little-endian order of the .wav file format.
     */
    private fun reverseShort(i: Int): Int {
        // Truncates to 16 bits before swapping; writeShort keeps only the low 16 bits of the
        // result.
        return java.lang.Short.reverseBytes(i.toShort()).toInt()
    }
}
