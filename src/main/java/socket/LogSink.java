package socket;

import pi0.l_2;
import pi0.m_2;

import zg0.i0_2;

/**
 * Sink for socket-level log lines, codes, message objects, raw binary frames and errors.
 */
public interface LogSink {

    void logInfo(@l_2 String line);

    void logCode(int id, @l_2 String tag);

    void logWithCode(@l_2 String tag, int id, @l_2 String payload);

    void logMessage(@l_2 i0_2 jsonObject);

    void logPair(@l_2 String kind, @l_2 String payload);

    void logError(@l_2 String tag, @l_2 Throwable error, @m_2 String extra);

    void logBinary(@l_2 byte[] data);
}
