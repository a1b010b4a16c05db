/*
 * Wraps an app bar layout whose root is an AppBarLayout holding one required Toolbar descendant.
 * Callers either inflate the layout, which always ends in bind, or call bind on an existing view.
 * bind looks up the toolbar before it casts the root, so a missing toolbar is reported before a
 * wrong root type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import resources.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppBarBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout root;

    @NonNull
    public final Toolbar toolbar;

    public AppBarBinding(@NonNull AppBarLayout root, @NonNull Toolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    @NonNull
    public static AppBarBinding bind(@NonNull View rootView) {
        int id = AppResources.ViewIds.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast throws ClassCastException if rootView is not an AppBarLayout.
        return new AppBarBinding((AppBarLayout) rootView, toolbar);
    }

    @NonNull
    public static AppBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached because attaching through the inflater would return parent rather
        // than the layout root, which bind could not cast; parent still supplies layout params.
        View view = inflater.inflate(AppResources.LayoutIds.appBarLayout, parent, false);
        // parent must be non-null when attachToParent is true, or addView fails.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public AppBarLayout getAppBar() {
        return root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
