/*
 * Binds the crop layout's root and its six children: a crop image view, two rotation image views
 * and three text views. inflate creates the layout and passes its root to bind, and bind can also
 * take a view that was already inflated. bind either returns a fully populated instance or throws,
 * naming the first child id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.canhub.cropper.CropImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import resources.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CropBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CropImageView cropView;

    @NonNull
    public final ImageView rotateLeftView;

    @NonNull
    public final ImageView rotateRightView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final TextView hintView;

    /**
     * Only assigns fields; unlike the path through bind, nothing ties these views to root.
     */
    public CropBinding(@NonNull ConstraintLayout root,
                       @NonNull CropImageView cropView,
                       @NonNull ImageView rotateLeftView,
                       @NonNull ImageView rotateRightView,
                       @NonNull TextView labelView,
                       @NonNull TextView valueView,
                       @NonNull TextView hintView) {
        this.root = root;
        this.cropView = cropView;
        this.rotateLeftView = rotateLeftView;
        this.rotateRightView = rotateRightView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.hintView = hintView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static CropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CropBinding inflate(@NonNull LayoutInflater inflater,
                                      @Nullable ViewGroup parent,
                                      boolean attachToParent) {
        // The false flag makes inflate return the inflated root for bind, and attaching happens on
        // the next line instead. That step needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.crop, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static CropBinding bind(@NonNull View view) {
        int id;
        // Leaving the block early keeps the id of the child view that was not found.
        missingId: {
            // Follows the constructor's parameter order, so the first id missing in this sequence
            // is the one reported. A view found with an unexpected class fails at its cast with
            // ClassCastException instead.
            id = R.id.crop_image_view;
            CropImageView cropView = (CropImageView) ViewBindings.findChildViewById(view, id);
            if (cropView == null) break missingId;

            id = R.id.rotate_left_image;
            ImageView rotateLeftView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (rotateLeftView == null) break missingId;

            id = R.id.rotate_right_image;
            ImageView rotateRightView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (rotateRightView == null) break missingId;

            id = R.id.label_text;
            TextView labelView = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelView == null) break missingId;

            id = R.id.value_text;
            TextView valueView = (TextView) ViewBindings.findChildViewById(view, id);
            if (valueView == null) break missingId;

            id = R.id.hint_text;
            TextView hintView = (TextView) ViewBindings.findChildViewById(view, id);
            if (hintView == null) break missingId;

            // The root is cast only once all six children have been found.
            return new CropBinding((ConstraintLayout) view, cropView, rotateLeftView, rotateRightView,
                    labelView, valueView, hintView);
        }

        // Reachable only by breaking out of the block above, with id still holding the failed
        // lookup's value. For example, if hint_text is the only child absent, the message names
        // hint_text.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
