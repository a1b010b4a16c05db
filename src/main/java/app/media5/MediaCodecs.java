package app.media5;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.util.LruCache;

import java.io.IOException;

import annotation.GuardedBy;
import androidx.annotation.NonNull;

import codec.CodecCreationException;
import codec.CodecSpec;

/**
 * Utility class for making {@link MediaCodec}s.
 */
public final class MediaCodecs {
    /**
     * At most ten MIME types stay cached. The least recently used entry is evicted first.
     */
    public static final int CODEC_INFO_CACHE_SIZE = 10;

    @GuardedBy("sCodecInfoCache")
    public static final LruCache<String, MediaCodecInfo> codecInfoCache =
            new LruCache<>(CODEC_INFO_CACHE_SIZE);

    /**
     * Creates a {@link MediaCodec} encoder for a specified MIME type.
     *
     * @param mimeType The MIME type.
     * @return The created {@link MediaCodec}.
     * @throws CodecCreationException If no media codec can be created.
     */
    @NonNull
    public static MediaCodec createEncoder(@NonNull String mimeType)
            throws CodecCreationException {
        try {
            return MediaCodec.createEncoderByType(mimeType);
        } catch (IOException | IllegalArgumentException e) {
            // Only IOException and IllegalArgumentException are wrapped, with code 0. Other
            // runtime exceptions propagate unchanged.
            throw new CodecCreationException(e, 0);
        }
    }

    /**
     * Creates a {@link MediaCodec} encoder for a specified codec spec.
     *
     * @param codecSpec The codec spec.
     * @return The created {@link MediaCodec}.
     * @throws CodecCreationException If no media codec can be created.
     */
    @NonNull
    public static MediaCodec createEncoderFor(@NonNull CodecSpec codecSpec)
            throws CodecCreationException {
        return createEncoder(codecSpec.getMimeType());
    }

    /**
     * Gets the {@link MediaCodecInfo} selected to create an encoder for a specified codec spec.
     *
     * @param codecSpec The codec spec.
     * @return The {@link MediaCodecInfo}.
     * @throws CodecCreationException If no media codec can be resolved.
     */
    @NonNull
    public static MediaCodecInfo getCodecInfo(@NonNull CodecSpec codecSpec)
            throws CodecCreationException {
        String mimeType = codecSpec.getMimeType();
        MediaCodecInfo codecInfo;
        // The lookup and the insert below are separate locked sections. Concurrent misses for one
        // MIME type may each create an encoder, and the later put replaces the earlier entry.
        synchronized (codecInfoCache) {
            codecInfo = codecInfoCache.get(mimeType);
        }
        if (codecInfo != null) {
            return codecInfo;
        }

        MediaCodec mediaCodec = null;
        try {
            // A failure here propagates without caching anything, so the next call tries again.
            mediaCodec = createEncoder(mimeType);
            codecInfo = mediaCodec.getCodecInfo();
            synchronized (codecInfoCache) {
                codecInfoCache.put(mimeType, codecInfo);
            }
            return codecInfo;
        } finally {
            // The encoder is only probed for its info. It is released on every path, including
            // success.
            if (mediaCodec != null) {
                mediaCodec.release();
            }
        }
    }
}
