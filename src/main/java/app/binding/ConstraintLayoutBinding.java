/*
 * Gives typed access to a layout whose root is a ConstraintLayout. Inflation runs through
 * inflateWithParent into bind, which null-checks the view and casts it. getRootLayout and getRoot
 * return the same object, one typed and one as a plain View.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zoho.meeting.AppResources;

public final class ConstraintLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    public ConstraintLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.root = rootView;
    }

    @NonNull
    public static ConstraintLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) throw new NullPointerException("rootView");
        // Any other root type fails here with ClassCastException.
        return new ConstraintLayoutBinding((ConstraintLayout) rootView);
    }

    @NonNull
    public static ConstraintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ConstraintLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so a given parent only supplies layout params. The view is
        // added below only when asked, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutIds.constraintLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
