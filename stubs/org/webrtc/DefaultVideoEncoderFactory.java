/*
 * Stand-in for the native WebRTC engine, which cannot load on the JVM: the served factory joins the
 * MediaCodec (hardware) encoders with the native software ones; here only the hardware factory, served
 * in Java, answers.
 */
package org.webrtc;

public class DefaultVideoEncoderFactory implements VideoEncoderFactory {
    private final VideoEncoderFactory hardwareVideoEncoderFactory;

    public DefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) {
        hardwareVideoEncoderFactory = new HardwareVideoEncoderFactory(eglContext, enableIntelVp8Encoder, enableH264HighProfile);
    }

    @Override
    public VideoEncoder createEncoder(VideoCodecInfo info) {
        return hardwareVideoEncoderFactory.createEncoder(info);
    }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        return hardwareVideoEncoderFactory.getSupportedCodecs();
    }
}
