/*
 * Binds a layout that is only a ConstraintLayout root with no required children, so bind just
 * checks for null and casts. inflate creates the view from its layout ID and passes it to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import resources.AppResources;
import androidx.viewbinding.ViewBinding;

public final class RootConstraintBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public RootConstraintBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static RootConstraintBinding bind(@NonNull View rootView) {
        // The explicit check gives a labelled NullPointerException, since the annotation alone
        // does not reject null at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is any other view type.
        return new RootConstraintBinding((ConstraintLayout) rootView);
    }

    @NonNull
    public static RootConstraintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RootConstraintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching happens below and needs a non-null
        // parent.
        View view = inflater.inflate(AppResources.LayoutIds.rootConstraint, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
