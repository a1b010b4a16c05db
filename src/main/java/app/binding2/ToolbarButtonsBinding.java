/*
 * Binds a ConstraintLayout bar with two ImageButtons and two title TextViews. bind looks them up
 * in the order left button, right button, save title, select-color title, and stops at the first
 * missing one with a NullPointerException naming its ID. The root is cast only after all four are
 * found. inflate inflates the layout unattached, optionally adds it to parent, and passes the root
 * to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import resources.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarButtonsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageButton imageBtnLeft;

    @NonNull
    public final ImageButton imageBtnRight;

    @NonNull
    public final TextView titleSave;

    @NonNull
    public final TextView titleSelectColor;

    /**
     * Stores the views as given; no lookups or checks happen here, so callers using the
     * constructor directly must supply the right views.
     */
    public ToolbarButtonsBinding(@NonNull ConstraintLayout root, @NonNull ImageButton imageBtnLeft, @NonNull ImageButton imageBtnRight, @NonNull TextView titleSave, @NonNull TextView titleSelectColor) {
        this.root = root;
        this.imageBtnLeft = imageBtnLeft;
        this.imageBtnRight = imageBtnRight;
        this.titleSave = titleSave;
        this.titleSelectColor = titleSelectColor;
    }

    @NonNull
    public static ToolbarButtonsBinding bind(@NonNull View rootView) {
        // id is reused for each lookup, so the message in the following throw always names the ID
        // just searched.
        int id = AppResources.ViewIds.imageBtnLeft;
        ImageButton imageBtnLeft = ViewBindings.findChildViewById(rootView, id);
        if (imageBtnLeft == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = AppResources.ViewIds.imageBtnRight;
        ImageButton imageBtnRight = ViewBindings.findChildViewById(rootView, id);
        if (imageBtnRight == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = AppResources.ViewIds.titleSave;
        TextView titleSave = ViewBindings.findChildViewById(rootView, id);
        if (titleSave == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = AppResources.ViewIds.titleSelectColor;
        TextView titleSelectColor = ViewBindings.findChildViewById(rootView, id);
        if (titleSelectColor == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new ToolbarButtonsBinding((ConstraintLayout) rootView, imageBtnLeft, imageBtnRight, titleSave, titleSelectColor);
    }

    @NonNull
    public static ToolbarButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching through the inflater would return parent rather than the inflated root, so the
        // view is added by hand below; parent must then be non-null.
        View view = inflater.inflate(AppResources.LayoutIds.toolbarButtons, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Typed accessor for the same root that getRoot returns.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
