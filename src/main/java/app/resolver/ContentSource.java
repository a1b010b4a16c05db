package app.resolver;

import android.net.Uri;

import app.files2.FileInfo;

import java.util.List;

import pi0.l_2;
import pi0.m_2;

/**
 * Abstraction over where file content comes from; listEntries never returns null, while the lookup
 * and read methods may.
 */
public interface ContentSource {

    @m_2
    <T> FileInfo resolve(T id);

    @m_2
    <T> T readFromUri(@l_2 Uri uri);

    @m_2
    <T> T readCached(long timestamp, int size);

    @l_2
    List<FileInfo> listEntries(int flags);
}
