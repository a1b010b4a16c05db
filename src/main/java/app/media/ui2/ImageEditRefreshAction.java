/*
 * Kotlin no-argument function that calls popBackOrFinish on the fragment when invoked and returns
 * the value held in t2_2.a.
 */
package app.media.ui2;

import com.zoho.media.transcoding.ui.ImageEditFragment;

import app.meta3.t2_2;

import kotlin.jvm.functions.Function0;

public final class ImageEditRefreshAction implements Function0 {
    public final ImageEditFragment fragment;

    public ImageEditRefreshAction(ImageEditFragment imageEdit) {
        this.fragment = imageEdit;
    }

    @Override
    public final Object invoke() {
        this.fragment.popBackOrFinish();
        return t2_2.a;
    }
}
