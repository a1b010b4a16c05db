package com.zoho.shapes.editor;

import kotlin.jvm.functions.Function0;

/** Supplies the value of {@link ZoomViewSlideshow#emptyResult()} on demand. */
public final class ZoomSlideshowInvoker implements Function0 {
    public ZoomSlideshowInvoker() {
    }

    @Override
    public final Object invoke() {
        // Each call fetches the value again; this instance caches nothing.
        return ZoomViewSlideshow.emptyResult();
    }

    /**
     * The int argument is ignored, so this builds the same object as the no-argument constructor.
     */
    public ZoomSlideshowInvoker(int i) {
    }
}
