/*
 * Binds a LinearLayout holding four required ImageViews. bind looks them up by ID in the order
 * byImage, bySample, drawSample, qrImage and throws a NullPointerException naming the first ID
 * that is absent. The root is cast to LinearLayout only after all four are found.
 * ShimmerLayoutBinding reuses this bind on an included view, so that view must meet the same
 * rules.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import resources.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageOptionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView byImage;

    @NonNull
    public final ImageView bySample;

    @NonNull
    public final ImageView drawSample;

    @NonNull
    public final ImageView qrImage;

    public ImageOptionsBinding(@NonNull LinearLayout root, @NonNull ImageView byImage, @NonNull ImageView bySample, @NonNull ImageView drawSample, @NonNull ImageView qrImage) {
        this.root = root;
        this.byImage = byImage;
        this.bySample = bySample;
        this.drawSample = drawSample;
        this.qrImage = qrImage;
    }

    @NonNull
    public static ImageOptionsBinding bind(@NonNull View rootView) {
        int id = AppResources.ViewIds.byImage;
        // The lookup does not check the type; a view under this ID that is not an ImageView fails
        // with ClassCastException at this assignment.
        ImageView byImage = ViewBindings.findChildViewById(rootView, id);
        if (byImage == null) {
            // The message names the resource through getResourceName, so the text shows the ID's
            // name rather than its number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = AppResources.ViewIds.bySample;
        ImageView bySample = ViewBindings.findChildViewById(rootView, id);
        if (bySample == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = AppResources.ViewIds.drawSample;
        ImageView drawSample = ViewBindings.findChildViewById(rootView, id);
        if (drawSample == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = AppResources.ViewIds.qrImage;
        ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
        if (qrImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Reached only when all four lookups succeed; throws ClassCastException if the root is not
        // a LinearLayout.
        return new ImageOptionsBinding((LinearLayout) rootView, byImage, bySample, drawSample, qrImage);
    }

    @NonNull
    public static ImageOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the result is the layout root; parent must be non-null when
        // attachToParent is true.
        View view = inflater.inflate(AppResources.LayoutIds.imageOptions, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
