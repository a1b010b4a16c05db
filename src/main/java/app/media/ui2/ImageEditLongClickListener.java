/*
 * Long-click handler that forwards the clicked view, the fragment and the PaintBinding to
 * ImageEditFragment.onEraseLongClicked.
 */
package app.media.ui2;

import android.view.View;

import app.ui.binding.PaintBinding;

import com.zoho.media.transcoding.ui.ImageEditFragment;

public final class ImageEditLongClickListener implements View.OnLongClickListener {
    public final PaintBinding callback;
    public final ImageEditFragment fragment;

    public ImageEditLongClickListener(ImageEditFragment imageEdit, PaintBinding paintBinding) {
        this.fragment = imageEdit;
        this.callback = paintBinding;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View it) {
        ImageEditFragment.onEraseLongClicked(this.fragment, this.callback, it);
        // Returning true marks the long click as consumed, so the view does not go on to perform a
        // normal click.
        return true;
    }
}
