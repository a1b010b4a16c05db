/*
 * Turns frames from the shared ImageReader into compressed images for
 * ScreenCaptureBase.captureCallback. onImageAvailable only numbers each frame and posts it to a
 * lazily created HandlerThread, so no pixel work runs on the reader's callback thread. On the
 * worker, the handler takes the newest image, copies its first plane into a padded ARGB bitmap and
 * crops it to mWidth by mHeight. It then compresses the result with the quality and sampling
 * settings from CaptureState. The image is closed whether or not this succeeds.
 */
package screencapture;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.zoho.imageprojection.factory.BitmapCompressor;
import com.zoho.imageprojection.factory.CaptureState;
import com.zoho.imageprojection.factory.ScreenCaptureBase;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ImageCaptureListener implements ImageReader.OnImageAvailableListener {

    public ImageWorkerThread worker;
    /**
     * Incremented before each send, so the first frame carries 1. Each new listener starts again
     * from 0.
     */
    public int frame_count = 0;

    public ImageCaptureListener() {

    }

    @Override
    public void onImageAvailable(ImageReader imageReader) {

        try {
            if (worker == null) {
                // start must come before setupHandler, because getLooper needs a running thread
                // and waits until its looper exists.
                worker = new ImageWorkerThread("worker");
                worker.start();
                worker.setupHandler();
            }
            worker.sendMessageWithArg(ImageWorkerThread.MSG_CAPTURE, ++frame_count);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public class ImageWorkerThread extends HandlerThread {

        public static final int MSG_CAPTURE = 0;
        public Handler workerHandler;
        public Image currentImage;
        public Bitmap currentBitmap;
        public Handler callbackHandler;
        public Handler.Callback messageCallback;

        public ImageWorkerThread(String name, Handler callbackHandler, Handler.Callback messageCallback) {
            super(name);
            this.callbackHandler = callbackHandler;
            this.messageCallback = messageCallback;
        }

        public ImageWorkerThread(String name) {
            super(name);
        }

        public void setupHandler() {
            workerHandler = new Handler(this.getLooper(), new Handler.Callback() {

                @Override
                public synchronized boolean handleMessage(Message msg) {
                    switch (msg.what) {
                        case ImageWorkerThread.MSG_CAPTURE:
                            try {
                                // acquireLatestImage returns the newest frame and drops older
                                // queued ones, so messages posted while the worker is busy may
                                // share one frame. A null result skips the message.
                                currentImage = CaptureState.INSTANCE.mImageReader.acquireLatestImage();
                                if (currentImage != null) {
                                    Image.Plane[] planes = currentImage.getPlanes();
                                    ByteBuffer buffer = planes[0].getBuffer();

                                    int pixelStride = planes[0].getPixelStride();
                                    int rowStride = planes[0].getRowStride();
                                    // bytes by which each row is padded beyond the image width
                                    int rowPadding = rowStride - pixelStride * CaptureState.INSTANCE.mImageReader.getWidth();

                                    // create bitmap
                                    currentBitmap = Bitmap.createBitmap(CaptureState.INSTANCE.mImageReader.getWidth() + rowPadding / pixelStride, CaptureState.INSTANCE.mHeight, Bitmap.Config.ARGB_8888);
                                    // The bitmap is widened by rowPadding / pixelStride pixels so
                                    // each bitmap row spans exactly rowStride bytes and the copy
                                    // stays aligned. For example, with width 1080, pixelStride 4
                                    // and rowStride 4352, rowPadding is 32 and the bitmap is 1088
                                    // pixels wide.
                                    currentBitmap.copyPixelsFromBuffer(buffer);

                                    // Cropping from the origin to mWidth by mHeight drops the
                                    // padding columns again.
                                    Bitmap croppedBitmap = Bitmap.createBitmap(currentBitmap, 0, 0, CaptureState.INSTANCE.mWidth, CaptureState.INSTANCE.mHeight);
                                    if (ScreenCaptureBase.captureCallback != null) {
                                        // Runs only when a callback is registered; msg.arg1 is the
                                        // frame number from onImageAvailable.
                                        ByteArrayOutputStream baos = BitmapCompressor.INSTANCE.getCompressedBitmap(croppedBitmap, CaptureState.INSTANCE.getQualityFactor(), CaptureState.INSTANCE.isSampleRequired(), CaptureState.INSTANCE.getSampleSize());
                                        ScreenCaptureBase.captureCallback.onImageCaptured(msg.arg1, baos.toByteArray(), CaptureState.INSTANCE.mWidth, CaptureState.INSTANCE.mHeight, rowPadding, pixelStride);
                                    }


                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            finally {
                                // Closing returns the buffer to the reader. ScreenCapture creates
                                // the reader with room for two images, so unclosed images would
                                // soon exhaust it.
                                if (currentImage != null) {
                                    currentImage.close();
                                }
                            }
                            // Returning false lets Handler also run its own handleMessage, which
                            // does nothing for this plain Handler.
                            return false;
                    }
                    return false;
                }
            });
        }

        /**
         * Both send helpers need setupHandler to have run, since workerHandler is null until then.
         */
        public void sendMessage(int msg) {
            workerHandler.obtainMessage(msg).sendToTarget();
        }

        public void sendMessageWithArg(int msg, int arg1) {
            workerHandler.obtainMessage(msg, arg1, 0).sendToTarget();
        }

        public void dispatchImage(int msg, Image i) {
            currentImage = i;
            workerHandler.obtainMessage(msg).sendToTarget();
        }

    }
}
