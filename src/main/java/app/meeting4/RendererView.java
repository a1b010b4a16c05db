package app.meeting4;

import android.content.Context;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import org.webrtc.EglBase;
import org.webrtc.EglRenderer;
import org.webrtc.GlRectDrawer;
import org.webrtc.RendererCommon;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

import java.util.concurrent.CountDownLatch;

/**
 * A TextureView that draws the video frames it is given as a sink through the WebRTC library's
 * EglRenderer: the TextureView form of org.webrtc.SurfaceViewRenderer, so a tile's video can sit
 * under other views and be clipped by them.
 */
public class RendererView extends TextureView implements VideoSink, TextureView.SurfaceTextureListener {
    private final EglRenderer eglRenderer;
    private final RendererCommon.VideoLayoutMeasure videoLayoutMeasure = new RendererCommon.VideoLayoutMeasure();
    private RendererCommon.RendererEvents rendererEvents;
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FILL;
    private boolean mirror;
    private float fpsReduction = Float.POSITIVE_INFINITY;
    private boolean enableHardwareScaler;
    private boolean firstFrameRendered;
    private int rotatedFrameWidth;
    private int rotatedFrameHeight;
    private int frameRotation;

    public RendererView(Context context, AttributeSet attrs) {
        super(context, attrs);
        eglRenderer = new EglRenderer("RendererView");
        setSurfaceTextureListener(this);
    }

    /** Starts the renderer on the shared EGL context; events hear of the first frame and size changes. */
    public void initialize(EglBase.Context sharedContext, RendererCommon.RendererEvents events) {
        rendererEvents = events;
        firstFrameRendered = false;
        rotatedFrameWidth = 0;
        rotatedFrameHeight = 0;
        frameRotation = 0;
        eglRenderer.init(sharedContext, EglBase.CONFIG_PLAIN, new GlRectDrawer());
        SurfaceTexture surfaceTexture = getSurfaceTexture();
        if (surfaceTexture != null) {
            eglRenderer.createEglSurface(surfaceTexture);
        }
    }

    /** Stops the renderer and frees its EGL resources; initialize starts it again. */
    public void release() {
        eglRenderer.release();
    }

    public RendererCommon.ScalingType getScalingType() {
        return scalingType;
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
        videoLayoutMeasure.setScalingType(scalingType);
        requestLayout();
    }

    public boolean getMirror() {
        return mirror;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
        eglRenderer.setMirror(mirror);
    }

    public float getFpsReduction() {
        return fpsReduction;
    }

    /** Caps the frames drawn per second; frames above the rate are dropped. */
    public void setFpsReduction(float fps) {
        fpsReduction = fps;
        eglRenderer.setFpsReduction(fps);
    }

    /** With the scaler on, the texture's buffer takes the frame's own size and the view scales it. */
    public void setEnableHardwareScaler(boolean enabled) {
        enableHardwareScaler = enabled;
        updateBufferSize();
    }

    @Override
    public void onFrame(VideoFrame frame) {
        updateFrameDimensions(frame);
        eglRenderer.onFrame(frame);
    }

    private void updateFrameDimensions(VideoFrame frame) {
        if (!firstFrameRendered) {
            firstFrameRendered = true;
            if (rendererEvents != null) rendererEvents.onFirstFrameRendered();
        }
        int width = frame.getRotatedWidth();
        int height = frame.getRotatedHeight();
        if (width != rotatedFrameWidth || height != rotatedFrameHeight || frame.getRotation() != frameRotation) {
            rotatedFrameWidth = width;
            rotatedFrameHeight = height;
            frameRotation = frame.getRotation();
            if (rendererEvents != null) {
                rendererEvents.onFrameResolutionChanged(frame.getBuffer().getWidth(), frame.getBuffer().getHeight(), frameRotation);
            }
            post(() -> {
                updateBufferSize();
                requestLayout();
            });
        }
    }

    private void updateBufferSize() {
        SurfaceTexture surfaceTexture = getSurfaceTexture();
        if (enableHardwareScaler && surfaceTexture != null && rotatedFrameWidth > 0 && rotatedFrameHeight > 0) {
            surfaceTexture.setDefaultBufferSize(rotatedFrameWidth, rotatedFrameHeight);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        Point size = videoLayoutMeasure.measure(widthSpec, heightSpec, rotatedFrameWidth, rotatedFrameHeight);
        setMeasuredDimension(size.x, size.y);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (bottom > top) {
            eglRenderer.setLayoutAspectRatio((right - left) / (float) (bottom - top));
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        eglRenderer.createEglSurface(surface);
        updateBufferSize();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    /** Waits until the renderer has let go of the surface, so the texture can be freed. */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        CountDownLatch released = new CountDownLatch(1);
        eglRenderer.releaseEglSurface(released::countDown);
        try {
            released.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
