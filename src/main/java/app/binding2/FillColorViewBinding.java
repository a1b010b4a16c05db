/*
 * Binds a layout whose root view is itself a FillColorView and which has no required children, so
 * bind does no ID lookups. Both fields and both getters refer to that one root object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallaro.whiteboardeditor.colorPalette.FillColorView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import resources.AppResources;
import androidx.viewbinding.ViewBinding;

public final class FillColorViewBinding implements ViewBinding {
    @NonNull
    public final FillColorView rootView;

    @NonNull
    public final FillColorView fillColorView;

    public FillColorViewBinding(@NonNull FillColorView rootView, @NonNull FillColorView fillColorView) {
        this.rootView = rootView;
        this.fillColorView = fillColorView;
    }

    @NonNull
    public static FillColorViewBinding bind(@NonNull View rootView) {
        // The explicit check throws a NullPointerException labelled "rootView", because the
        // annotation alone does not stop a null at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the root is some other view type.
        FillColorView fillColorView = (FillColorView) rootView;
        // The same instance is passed twice because the root is also the only named view.
        return new FillColorViewBinding(fillColorView, fillColorView);
    }

    @NonNull
    public static FillColorViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FillColorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(AppResources.LayoutIds.fillColorView, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public FillColorView getColorView() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
