/*
 * Stand-in for the native WebRTC engine, which cannot load on the JVM: the served factory joins the
 * MediaCodec decoders (hardware, then the platform's software ones) with the native software ones; here
 * only the two MediaCodec factories, served in Java, answer.
 */
package org.webrtc;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class DefaultVideoDecoderFactory implements VideoDecoderFactory {
    private final VideoDecoderFactory hardwareVideoDecoderFactory;
    private final VideoDecoderFactory platformSoftwareVideoDecoderFactory;

    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
        hardwareVideoDecoderFactory = new HardwareVideoDecoderFactory(eglContext);
        platformSoftwareVideoDecoderFactory = new PlatformSoftwareVideoDecoderFactory(eglContext);
    }

    @Override
    public VideoDecoder createDecoder(VideoCodecInfo codecType) {
        VideoDecoder decoder = hardwareVideoDecoderFactory.createDecoder(codecType);
        return decoder != null ? decoder : platformSoftwareVideoDecoderFactory.createDecoder(codecType);
    }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        Set<VideoCodecInfo> codecs = new LinkedHashSet<>(Arrays.asList(hardwareVideoDecoderFactory.getSupportedCodecs()));
        codecs.addAll(Arrays.asList(platformSoftwareVideoDecoderFactory.getSupportedCodecs()));
        return codecs.toArray(new VideoCodecInfo[0]);
    }
}
