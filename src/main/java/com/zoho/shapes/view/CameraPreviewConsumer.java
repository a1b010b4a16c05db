/*
 * Casts each accepted object to a content-share response and passes it to CameraPreviewView's
 * static handler; neither constructor does anything.
 */
package com.zoho.shapes.view;

import camera.ContentShareResults;

import functions.ResultConsumer;

public final class CameraPreviewConsumer implements ResultConsumer {
    public CameraPreviewConsumer() {}

    @Override
    public final void accept(Object obj) {
        CameraPreviewView.handleRequestResult((ContentShareResults.Response) obj);
    }

    public CameraPreviewConsumer(int i) {}
}
