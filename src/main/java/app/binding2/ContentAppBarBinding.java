/*
 * Binds a ConstraintLayout whose one required child is an included app bar, and delegates that
 * child to AppBarBinding.bind. The included view must therefore itself be an AppBarLayout that
 * contains the toolbar ID, or the nested bind throws. That check runs before this root is cast to
 * ConstraintLayout, so problems in the include are reported first.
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
import androidx.viewbinding.ViewBindings;

public final class ContentAppBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppBarBinding appBarInclude;

    public ContentAppBarBinding(@NonNull ConstraintLayout root, @NonNull AppBarBinding appBarInclude) {
        this.root = root;
        this.appBarInclude = appBarInclude;
    }

    @NonNull
    public static ContentAppBarBinding bind(@NonNull View rootView) {
        int id = AppResources.ViewIds.appBarInclude;
        // Any view type passes here; the type requirement is enforced by the nested bind.
        View appBarLayout = ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        AppBarBinding appBarInclude = AppBarBinding.bind(appBarLayout);

        return new ContentAppBarBinding((ConstraintLayout) rootView, appBarInclude);
    }

    @NonNull
    public static ContentAppBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentAppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind receives the layout root rather than parent; parent
        // must be non-null when attachToParent is true.
        View view = inflater.inflate(AppResources.LayoutIds.contentAppBar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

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
