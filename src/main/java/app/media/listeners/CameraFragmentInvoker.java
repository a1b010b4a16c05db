/*
 * No-argument function that stops recording on the held CameraFragment through its static
 * callStopRecording and returns Unit, so it can serve as a Kotlin callback.
 */
package app.media.listeners;

import com.zoho.media.picker.ui.fragments.CameraFragment;

import lang.Unit;

import kotlin.jvm.functions.Function0;

public final class CameraFragmentInvoker implements Function0 {
    public final CameraFragment fragment;

    public CameraFragmentInvoker(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        CameraFragment.callStopRecording(fragment);
        return Unit.INSTANCE;
    }
}
