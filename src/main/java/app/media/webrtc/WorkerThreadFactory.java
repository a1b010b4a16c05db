/*
 * Thread factory that passes each runnable to VideoCaptureController.createProcessorThread for the
 * new thread; the int constructor ignores its argument.
 */
package app.media.webrtc;

import java.util.concurrent.ThreadFactory;

public final class WorkerThreadFactory implements ThreadFactory {

    public WorkerThreadFactory() {
    }

    @Override
    public final Thread newThread(Runnable r) {
        return VideoCaptureController.createProcessorThread(r);
    }

    public WorkerThreadFactory(int i) {
    }
}
